/*
 * Resets or toggles parts of the editor canvas reached through EditorViews, with one branch per
 * action code. Code 0 clears the main image's tint and content and puts the add-sticker image
 * back, and 1 hides the overlay view. Code 2 flips the sticker view's toggled flag and redraws it,
 * and any other value clears the filter view's colour filter and image.
 */
package app.listener;

import android.view.View;

import com.melderen.inc.fflogomaker.R;
import com.xiaopo.flying.sticker.StickerView;

import editor.EditorViews;

public final class EditorClickListener implements View.OnClickListener {
    public final int action;

    public EditorClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The image is cleared as a drawable and as a bitmap before the add-sticker
                // resource is set.
                EditorViews.getImageView().setColorFilter(0);
                EditorViews.getImageView().setImageDrawable(null);
                EditorViews.getImageView().setImageBitmap(null);
                EditorViews.getImageView().setImageResource(R.drawable.sticker_add_removebg);
                break;
            case 1:
                EditorViews.getOverlayView().setVisibility(View.GONE);
                break;
            case 2:
                StickerView stickerView = EditorViews.getStickerView();
                stickerView.toggled = !EditorViews.getStickerView().toggled;
                // invalidate() asks for a redraw so the flipped flag shows on screen.
                stickerView.invalidate();
                break;
            default:
                EditorViews.getFilterView().setColorFilter(null);
                EditorViews.getFilterView().setImageDrawable(null);
                EditorViews.getFilterView().setImageResource(0);
                EditorViews.getFilterView().setImageBitmap(null);
                break;
        }
    }
}
