/*
 * Each getter reads a static field of CreateActivity through bound. A read before the field is set
 * fails with Kotlin's UninitializedPropertyAccessException instead of a later
 * NullPointerException. The short-named methods, getRecyclerView, getImageView and getFilterView
 * only delegate to the checked getters, so both sets of names return the same objects.
 */
package editor;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melderen.inc.fflogomaker.CreateActivity;
import com.xiaopo.flying.sticker.StickerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static access to the create screen's views. Each read throws, like a Kotlin lateinit read, until
 * CreateActivity.onCreate has bound the view. Kotlin callers use the short names.
 */
public final class EditorViews {
    /**
     * Generic so each getter keeps its view type without a cast; name is the field name put into
     * the exception.
     */
    private static <T> T bound(T view, String name) {
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(name);
            // The Kotlin helper throws, so this line is never reached; it only ends the branch
            // under Java's flow rules.
            throw null;
        }
        return view;
    }

    public static StickerView getStickerView() {
        return bound(CreateActivity.stickerView, "stickerView");
    }

    /** The background image (sticker_image). */
    public static ImageView getBackgroundImage() {
        return bound(CreateActivity.backgroundImage, "backgroundImage");
    }

    public static ImageView getEffectImage() {
        return bound(CreateActivity.effectImage, "effectImage");
    }

    public static RecyclerView getBgsRecyclerView() {
        return bound(CreateActivity.bgsRecyclerView, "bgsRecyclerView");
    }

    public static RecyclerView getOnlineRecyclerView() {
        return bound(CreateActivity.onlineRecyclerView, "onlineRecyclerView");
    }

    public static RelativeLayout getOpenGallery() {
        return bound(CreateActivity.openGallery, "openGallery");
    }

    public static RelativeLayout getOpenSave() {
        return bound(CreateActivity.openSave, "openSave");
    }

    public static TextView getTitleTextOnline() {
        return bound(CreateActivity.titleTextOnline, "titleTextOnline");
    }

    /** The online panel (online_data_layout). */
    public static RelativeLayout getOverlayView() {
        return bound(CreateActivity.onlineDataLayout, "onlineDataLayout");
    }

    /** The menu list. */
    public static RecyclerView getRecyclerView() {
        // Returns the same object as getBgsRecyclerView; there is no separate field for the menu
        // list.
        return getBgsRecyclerView();
    }

    public static ImageView getImageView() {
        return getBackgroundImage();
    }

    public static ImageView getFilterView() {
        // The filter view is the effect image, the same view that imageView returns.
        return getEffectImage();
    }

    public static StickerView stickerView() {
        return getStickerView();
    }

    public static ImageView backgroundView() {
        return getBackgroundImage();
    }

    /** The effect image. */
    public static ImageView imageView() {
        return getEffectImage();
    }

    public static TextView titleView() {
        return getTitleTextOnline();
    }

    public static RelativeLayout onlineLayout() {
        return getOverlayView();
    }

    public static RecyclerView onlineRecycler() {
        return getOnlineRecyclerView();
    }
}
