/*
 * Stores the colour in the shared helper before redrawing, so the gradient always pairs this bar's
 * latest colour with the other bar's last one.
 */
package bglayout;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The picked colour becomes colour 1 of the gradient background.
 */
public final class GradColor1Listener implements ColorSeekBar.OnColorChangeListener {
    public final BgLayoutHelper helper;

    public GradColor1Listener(BgLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onColorChangeListener(int progress, int color) {
        helper.gradColor1 = color;
        helper.applyGradient();
    }
}
