// Stand-in for the colour-wheel picker library's renderer factory, under the package the app's code names (not served by any registry).
package com.bumptech.glide;

import ui.ColorRenderer;

public final class RendererFactory {
    /** Type 1 is the flower wheel (dots grow towards the rim), any other type the simple wheel. */
    public static ColorRenderer getRenderer(int type) {
        return new ColorRenderer(type == 1);
    }
}
