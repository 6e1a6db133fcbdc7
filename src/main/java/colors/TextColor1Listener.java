/*
 * Writes the colour to TextLayoutHelper's shared field before applyGradient, so the helper pairs
 * it with the second colour that TextColor2Listener sets.
 */
package colors;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

import textlayout.TextLayoutHelper;

/**
 * The picked colour becomes the first colour of the text gradient.
 */
public final class TextColor1Listener implements ColorSeekBar.OnColorChangeListener {
    public final TextLayoutHelper helper;

    public TextColor1Listener(TextLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onColorChangeListener(int progress, int color) {
        helper.textColor1 = color;
        helper.applyGradient();
    }
}
