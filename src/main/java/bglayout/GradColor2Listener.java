/*
 * Writes to the same helper as GradColor1Listener, so applyGradient pairs this colour with the
 * first bar's latest pick.
 */
package bglayout;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The picked colour becomes colour 2 of the gradient background.
 */
public final class GradColor2Listener implements ColorSeekBar.OnColorChangeListener {
    public final BgLayoutHelper helper;

    public GradColor2Listener(BgLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onColorChangeListener(int progress, int color) {
        helper.gradColor2 = color;
        helper.applyGradient();
    }
}
