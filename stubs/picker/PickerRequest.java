// Stand-in for the image picker library's request (not served by any registry): the system's gallery picker stands in.
package picker;

import android.app.Activity;
import android.content.Intent;

import pickeroptions.PickerSource;

public final class PickerRequest {
    /** Request code start() uses. */
    public static final int REQUEST_CODE = 2404;

    private final Activity activity;
    /** Kept for callers: the system picker does not crop, and it hands back one image, as callers read it. */
    public boolean crop;
    public boolean multiple;
    public PickerSource source;
    public String[] mimeTypes;

    public PickerRequest(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        start(REQUEST_CODE);
    }

    /** Opens the gallery for images of mimeTypes; the result comes to the activity's onActivityResult. */
    public void start(int requestCode) {
        // source is never read here: every request opens the system content chooser for one image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        activity.startActivityForResult(intent, requestCode);
    }
}
