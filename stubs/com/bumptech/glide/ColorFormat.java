// Stand-in for the colour-wheel picker library's colour formatter, under the package the app's code names (not served by any registry).
package com.bumptech.glide;

public final class ColorFormat {
    /** "#AARRGGBB" with alpha, else "#RRGGBB", upper case. */
    public static String toHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
