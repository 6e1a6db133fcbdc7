// Stand-in for the colour-wheel picker library's OK-button listener (not served by any registry).
package picker;

import android.content.DialogInterface;

/** Hands the picker's selected colour, and its colour slots, to the callback. */
public class ColorSelectListener implements DialogInterface.OnClickListener {
    private final ColorPickerState state;
    private final ColorPickerClickListener callback;

    public ColorSelectListener(ColorPickerState state, ColorPickerClickListener callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onClick(dialog, state.colorPickerView.getSelectedColor(), state.colorPickerView.initialColors);
    }
}
