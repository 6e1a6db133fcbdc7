/*
 * One no-op object fills both of the picker's listener slots, so the picker can be built with
 * listeners while edits wait for its confirm button.
 */
package app.listener;

import colorpicker.OnColorChangedListener;
import colorpicker.OnColorSelectedListener;

/**
 * Listener in both of the colour picker's lists. It does nothing: the colour is applied only when
 * the user presses OK (SdkInitCallback(23)).
 */
public final class ColorPickerListener implements OnColorChangedListener, OnColorSelectedListener {
    @Override
    public final void onColorChanged(int color) {
    }

    @Override
    public final void onColorSelected(int color) {
    }
}
