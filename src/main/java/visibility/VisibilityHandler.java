/*
 * Every call hides all nine panels in PANELS and then makes only the requested ids visible, so
 * afterwards exactly that group shows; hiding must come first because the shown ids are themselves
 * in the list and would otherwise be hidden again.
 */
package visibility;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.melderen.inc.fflogomaker.R;

/**
 * Shows one panel group of the create screen and hides the others.
 */
public final class VisibilityHandler {
    /**
     * Every id here must exist in the activity's layout, since each one is looked up and changed
     * on every call.
     */
    private static final int[] PANELS = {R.id.open_bgs, R.id.bgsrecycler, R.id.open_text,
            R.id.open_effects, R.id.open_gallery, R.id.open_save, R.id.bgssettinglayout,
            R.id.logosettinglayout, R.id.textSettingLayout};

    public final Activity activity;

    /** Both arguments are the create screen; its views are looked up through activity. */
    public VisibilityHandler(Context context, Activity activity) {
        this.activity = activity;
    }

    /** The background panel with its grid. */
    public void resetPanels() {
        show(R.id.open_bgs, R.id.bgsrecycler);
    }

    /** Only the save panel. */
    public void openSave() {
        show(R.id.open_save);
    }

    private void show(int... shown) {
        for (int id : PANELS) {
            activity.findViewById(id).setVisibility(View.GONE);
        }
        for (int id : shown) {
            activity.findViewById(id).setVisibility(View.VISIBLE);
        }
    }
}
