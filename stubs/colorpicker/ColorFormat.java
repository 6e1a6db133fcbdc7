// Stand-in for the colour-wheel picker library's colour formatter (not served by any registry).
package colorpicker;

public final class ColorFormat {
    /** "#AARRGGBB" with alpha, else "#RRGGBB", upper case. */
    public static String toHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
