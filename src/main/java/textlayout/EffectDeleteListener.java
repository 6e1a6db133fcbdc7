/*
 * Clears the effect view's drawable; the view alpha set by EffectOpacityListener stays as it was.
 */
package textlayout;

import android.view.View;

import com.melderen.fflogomaker.activities.CreateActivity;

/**
 * Removes the effect image.
 */
public final class EffectDeleteListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        CreateActivity.ViewRegistry.getBgsEffect().setImageDrawable(null);
    }
}
