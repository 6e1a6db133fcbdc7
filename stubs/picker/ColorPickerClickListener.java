// Stand-in for the colour-wheel picker library's OK-button callback (not served by any registry).
package picker;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
