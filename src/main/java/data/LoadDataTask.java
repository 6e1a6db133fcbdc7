/*
 * execute hands load to a new single-thread executor. load asks MediaStore only for image ids,
 * turns each into a content uri, and posts the merge back with runOnUiThread, so savedImages is
 * written only on the main thread. The merge skips uris whose row id is already listed, so running
 * the task again adds no duplicates.
 */
package data;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Finds the logos this app saved earlier (named "FF Logo…", or under Pictures/Logo Maker from
 * Android 10 on) in MediaStore off the main thread, then adds the new ones to
 * LogoStore.savedImages on the main thread. A failed query leaves the list as it is.
 */
public final class LoadDataTask {
    private final Activity activity;

    public LoadDataTask(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        // Returns at once; the found logos are added later.
        Executors.newSingleThreadExecutor().execute(this::load);
    }

    private void load() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // relative_path exists from API 29, the first version whose save writes there.
        boolean scoped = Build.VERSION.SDK_INT >= 29;
        // On API 29 and later the selection is "_display_name LIKE ? OR relative_path LIKE ?" with
        // two args; before that it has only the name clause and one arg. The args must match the
        // placeholders.
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?"
                + (scoped ? " OR " + MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?" : "");
        String[] args = scoped ? new String[]{"FF Logo%", "Pictures/Logo Maker/%"} : new String[]{"FF Logo%"};
        List<Uri> found = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(images,
                new String[]{MediaStore.MediaColumns._ID}, selection, args, null)) {
            // If query returns a null cursor, the loop does not run and the list stays empty.
            while (cursor != null && cursor.moveToNext()) {
                found.add(ContentUris.withAppendedId(images, cursor.getLong(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning before runOnUiThread keeps a partial result from being merged.
            return;
        }
        activity.runOnUiThread(() -> {
            for (Uri uri : found) {
                // Saves may name external_primary, this query external: compare the row ids.
                boolean known = false;
                for (Uri saved : LogoStore.savedImages) {
                    // For example, .../external_primary/images/media/42 and
                    // .../external/images/media/42 both parse to 42 and count as the same logo.
                    known |= ContentUris.parseId(saved) == ContentUris.parseId(uri);
                }
                if (!known) {
                    LogoStore.savedImages.add(uri);
                }
            }
        });
    }
}
