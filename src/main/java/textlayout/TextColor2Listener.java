/*
 * Stores the colour on the shared TextLayoutHelper before applyGradient, pairing it with
 * TextColor1Listener's latest colour.
 */
package textlayout;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The picked colour becomes the second colour of the text gradient.
 */
public final class TextColor2Listener implements ColorSeekBar.OnColorChangeListener {
    public final TextLayoutHelper helper;

    public TextColor2Listener(TextLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onColorChangeListener(int progress, int color) {
        helper.textColor2 = color;
        helper.applyGradient();
    }
}
