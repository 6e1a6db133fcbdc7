// Stand-in for the colour-wheel picker library's styleable attribute list (not served by any registry).
package colorpicker;

public final class ColorPickerStyleable {
    /**
     * The picker's 13 styled attributes (the dialog code reads 1, 3, 4, 6, 10 and 12). The library's
     * own attributes are not part of this build, so they are left unset (0): no theme sets them and
     * every read falls back to the default its caller gives.
     */
    public static final int[] ATTRS = new int[13];
}
