// Stand-in for the colour-wheel picker library's dialog builder state (not served by any registry).
package picker;

import android.widget.EditText;

import colorpicker.ColorPickerView;
import slider.AlphaSlider;
import slider.LightnessSlider;

/** The views of one picker dialog, filled in as the dialog code builds it. */
public class ColorPickerState {
    public boolean hasEditText;
    public ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
}
