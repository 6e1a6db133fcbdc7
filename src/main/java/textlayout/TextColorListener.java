/*
 * Called by the colour seek bar on each change: when a text sticker is selected it swaps any
 * gradient for the picked solid colour and redraws the canvas, otherwise it does nothing.
 */
package textlayout;

import com.melderen.fflogomaker.activities.CreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * The picked colour becomes the solid fill of the current text.
 */
public final class TextColorListener implements ColorSeekBar.OnColorChangeListener {
    @Override
    public void onColorChangeListener(int progress, int color) {
        TextSticker sticker = TextLayoutHelper.currentText();
        if (sticker != null) {
            // The shader is cleared first because a set shader takes over from the paint colour,
            // so a gradient from applyGradient would keep showing.
            sticker.fillPaint.setShader(null);
            sticker.fillPaint.setColor(color);
            CreateActivity.ViewRegistry.getStickerView().invalidate();
        }
    }
}
