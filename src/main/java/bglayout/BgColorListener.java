/*
 * Each change of the colour bar replaces the background drawable with a new solid ColorDrawable,
 * dropping any image or gradient shown before.
 */
package bglayout;

import android.graphics.drawable.ColorDrawable;

import com.melderen.fflogomaker.activities.CreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The picked colour becomes a solid background.
 */
public final class BgColorListener implements ColorSeekBar.OnColorChangeListener {
    @Override
    public void onColorChangeListener(int progress, int color) {
        CreateActivity.ViewRegistry.getImageViewBg().setImageDrawable(new ColorDrawable(color));
    }
}
