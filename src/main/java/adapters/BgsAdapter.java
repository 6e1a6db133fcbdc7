/*
 * Each cell is a full-width, 100dp-high image view. A bind shows the thumbnail at that position
 * and sends a tap to onPick, which subclasses such as EffectAdapter override to route the pick
 * elsewhere. Whether a tap sets the background or adds a sticker is fixed at construction by
 * whether stickers is null.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melderen.fflogomaker.activities.CreateActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.List;

/**
 * A grid of drawable thumbnails. A tap sets the background, or, when full images are given, adds
 * the full image at the same position as a sticker.
 */
public class BgsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<Integer> items;
    /**
     * Null selects background mode. Otherwise this list needs at least as many entries as items,
     * because onPick reads both lists at the same position.
     */
    public final List<Integer> stickers;

    public BgsAdapter(Context context, List<Integer> items) {
        this(context, items, null);
    }

    public BgsAdapter(Context context, List<Integer> items, List<Integer> stickers) {
        this.context = context;
        this.items = items;
        this.stickers = stickers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // At density 3.0, for example, the cell is 300 px high; its width follows the grid column.
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // This padding is in pixels, not dp.
        view.setPadding(4, 4, 4, 4);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items.get(position));
        // The lambda captures the position of this bind; a recycled view is bound again, so a tap
        // reports the cell's current entry.
        holder.itemView.setOnClickListener(view -> onPick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Runs when item position is tapped. */
    protected void onPick(int position) {
        if (stickers == null) {
            CreateActivity.ViewRegistry.getImageViewBg().setImageResource(items.get(position));
        } else {
            // mutate() keeps the sticker's alpha and tint off the grid's copy of the image.
            Drawable image = ContextCompat.getDrawable(context, stickers.get(position)).mutate();
            CreateActivity.ViewRegistry.getStickerView().addSticker(new DrawableSticker(image));
        }
    }
}
