/*
 * Setting the drawable to null leaves the background view empty, dropping any earlier image,
 * colour or gradient.
 */
package bglayout;

import android.view.View;

import com.melderen.fflogomaker.activities.CreateActivity;

/**
 * Removes the background image.
 */
public final class BgsDeleteListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        CreateActivity.ViewRegistry.getImageViewBg().setImageDrawable(null);
    }
}
