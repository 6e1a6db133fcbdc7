// Stand-in for the colour-wheel picker library's change listener (not served by any registry).
package colorpicker;

/** Told each time the colour changes while the user drags on the wheel or a slider. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
