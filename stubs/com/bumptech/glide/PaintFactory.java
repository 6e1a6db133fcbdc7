// Stand-in for the colour-wheel picker library's paint factory, under the package the app's code names (not served by any registry).
package com.bumptech.glide;

import paint.PaintBuilder;

public final class PaintFactory {
    public static PaintBuilder newPaint() {
        return new PaintBuilder();
    }
}
