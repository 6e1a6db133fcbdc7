/*
 * Passes the activity's current selection to SavedShareClickListener.share, so the no-selection
 * toast and the chooser intent come from that one method.
 */
package listeners;

import android.view.View;

import app.listener.SavedShareClickListener;

import com.melderen.fflogomaker.activities.SavedActivity;

/**
 * Shares the selected saved logo as an image through a chooser.
 */
public final class ShareLogoClickListener implements View.OnClickListener {
    public final SavedActivity activity;

    public ShareLogoClickListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SavedShareClickListener.share(activity, activity.selectedUri);
    }
}
