// Stand-in for the colour-wheel picker library's selection listener (not served by any registry).
package colorpicker;

/** Told the colour when the user lifts the finger from the wheel. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
