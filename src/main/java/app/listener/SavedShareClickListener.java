/*
 * The click handler passes the activity's current selection to the static share method.
 * ShareLogoClickListener calls the same method with its own activity and uri.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.melderen.inc.fflogomaker.SavedActivity;

/**
 * Share label of the saved screen: shares the selected saved logo as an image through a chooser.
 */
public final class SavedShareClickListener implements View.OnClickListener {
    public final SavedActivity activity;

    /** The saved screen passes action 0, its only action. */
    public SavedShareClickListener(SavedActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        share(activity, activity.selectedUri);
    }

    /** Shares the logo at uri through a chooser; with none selected it tells the user instead. */
    public static void share(Activity activity, Uri uri) {
        if (uri == null) {
            Toast.makeText(activity, "Select a logo first", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets any target that accepts images appear.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the content uri, which it may have no permission
        // of its own for.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser appears on every share instead of a remembered default.
        activity.startActivity(Intent.createChooser(intent, "Share Logo"));
    }
}
