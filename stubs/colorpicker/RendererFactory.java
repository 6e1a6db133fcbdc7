// Stand-in for the colour-wheel picker library's renderer factory (not served by any registry).
package colorpicker;

import ui.ColorRenderer;

public final class RendererFactory {
    /** Type 1 is the flower wheel (dots grow towards the rim), any other type the simple wheel. */
    public static ColorRenderer getRenderer(int type) {
        return new ColorRenderer(type == 1);
    }
}
