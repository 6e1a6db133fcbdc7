/*
 * Binds one square image per list entry and, by mode, paints it as a colour or shows it as a
 * drawable, choosing the click behaviour at each bind. In mode 0 the tap reads
 * CreateActivity.listMode and the current sticker when the tap happens, not when the item is
 * bound, so one list acts differently as the open menu changes. Its writes go through EditorViews,
 * which throws if the create screen has not bound its views yet.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melderen.inc.fflogomaker.CreateActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.List;

import editor.EditorViews;

/**
 * Mode 1: colour swatches; a tap runs ColorClickListener with the colour. Mode 0: an online list
 * of drawable resource ids; a tap puts the image where the open menu puts its items (listMode 6
 * the effect image, 5 a new sticker, else the selected text's texture or the untinted background)
 * and closes the online panel.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any value other than 1 takes the drawable path in onBindViewHolder.
     */
    private final int mode;
    private final List<Integer> list;

    public ColorAdapter(int mode, List<Integer> list) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.squareHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // In mode 1 this is an ARGB colour int; otherwise it is a drawable resource id.
        int value = list.get(position);
        if (mode == 1) {
            image.setBackgroundColor(value);
            image.setOnClickListener(new ColorClickListener(value));
            // Returning here keeps a colour swatch from also getting an image and the menu tap
            // below.
            return;
        }
        image.setImageResource(value);
        // Every bind sets a new listener that captures this position's value, so a recycled view
        // never keeps an old entry's action.
        image.setOnClickListener(v -> {
            if (CreateActivity.listMode == 6) {
                EditorViews.getEffectImage().setImageResource(value);
            } else if (CreateActivity.listMode == 5) {
                EditorViews.getStickerView().addSticker(new DrawableSticker(ContextCompat.getDrawable(v.getContext(), value)));
            } else if (EditorViews.getStickerView().currentSticker instanceof TextSticker) {
                ((TextSticker) EditorViews.getStickerView().currentSticker).applyResource(v.getContext(), value);
                // Redraws the sticker view so the new texture shows at once.
                EditorViews.getStickerView().invalidate();
            } else {
                EditorViews.getBackgroundImage().setColorFilter(null);
                EditorViews.getBackgroundImage().setImageResource(value);
            }
            EditorViews.getOverlayView().setVisibility(View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
