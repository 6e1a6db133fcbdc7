/*
 * Only onProgressChanged acts. It changes the whole view's alpha, not the drawable's, so the
 * setting still holds after a new effect image is set.
 */
package textlayout;

import android.widget.SeekBar;

import com.melderen.fflogomaker.activities.CreateActivity;

/**
 * The bar sets the opacity of the effect image (full at its maximum).
 */
public final class EffectOpacityListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The float cast avoids integer division: progress 30 of max 100 gives 0.3, not 0.
        CreateActivity.ViewRegistry.getBgsEffect().setAlpha(progress / (float) bar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
