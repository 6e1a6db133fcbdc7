/*
 * Stores the picked colour on the shared helper, then reapplies the whole shadow so the offsets
 * already set stay in place.
 */
package textlayout;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The picked colour becomes the colour of the text shadow.
 */
public final class TextShadowColorListener implements ColorSeekBar.OnColorChangeListener {
    public final TextLayoutHelper helper;

    public TextShadowColorListener(TextLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onColorChangeListener(int progress, int color) {
        helper.shadowColor = color;
        helper.applyShadow();
    }
}
