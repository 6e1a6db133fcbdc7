/*
 * Adapts an int array of drawable ids into square image items. squareHolder builds the same 60dp
 * cell for ColorAdapter, so both lists share one cell size. Each bind attaches a MenuClickListener
 * that carries the position and this adapter, so the listener decides what the tap does.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.MenuClickListener;

/**
 * A menu list of images (drawable resource ids). A tap on item i runs MenuClickListener with type
 * + 1, which reads context and items back from this adapter.
 */
public final class ItemViewHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity context;
    public final int[] items;
    private final int type;

    public ItemViewHolder(Activity context, int[] items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    /** A 60dp square image view, the item of this list and of ColorAdapter. */
    static RecyclerView.ViewHolder squareHolder(Context context) {
        // Density turns dp into pixels, and the cast truncates. At density 2.75, 60dp gives 165
        // px; at 2.625 it gives 157.5, cut to 157.
        int size = (int) (60 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It needs
        // no fields, since binds read itemView directly.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return squareHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(items[position]);
        image.setOnClickListener(new MenuClickListener(position, this, type + 1));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
