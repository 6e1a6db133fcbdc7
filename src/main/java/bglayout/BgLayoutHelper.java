/*
 * Holds the background tab's views for the screen to bind, and the two gradient colours.
 * GradColor1Listener and GradColor2Listener update those colours before they call applyGradient.
 */
package bglayout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.melderen.fflogomaker.activities.CreateActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The background tab's bars and delete button, and the two colours of the gradient background.
 */
public final class BgLayoutHelper {
    public final Activity activity;
    public ColorSeekBar bgColorSb;
    public ColorSeekBar gradColor1Sb;
    public ColorSeekBar gradColor2Sb;
    public TextView bgsdelete;
    /**
     * Both colours start white, so the first change on either bar blends the picked colour with
     * white.
     */
    public int gradColor1 = Color.WHITE;
    public int gradColor2 = Color.WHITE;

    public BgLayoutHelper(Activity activity) {
        this.activity = activity;
    }

    /** Sets a top-to-bottom gradient of the two colours as the background. */
    public void applyGradient() {
        // A new GradientDrawable is built on each call and replaces whatever background was shown.
        CreateActivity.ViewRegistry.getImageViewBg().setImageDrawable(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{gradColor1, gradColor2}));
    }
}
