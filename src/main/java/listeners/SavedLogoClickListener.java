/*
 * Each thumbnail gets an instance with its list index. A click looks the uri up at that moment,
 * has Glide load it into the large view, and stores it as the selection that the share listeners
 * read.
 */
package listeners;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melderen.fflogomaker.activities.SavedActivity;

import data.LogoStore;

/**
 * Shows saved logo i large and remembers it for sharing.
 */
public final class SavedLogoClickListener implements View.OnClickListener {
    public final SavedActivity activity;
    public final int index;

    public SavedLogoClickListener(SavedActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // index must still be within savedImages when the click happens.
        Uri uri = LogoStore.savedImages.get(index);
        Glide.with(activity).load(uri).into(activity.savedImageView);
        activity.selectedUri = uri;
    }
}
