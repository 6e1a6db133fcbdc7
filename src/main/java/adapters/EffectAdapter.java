/*
 * Reuses BgsAdapter's cells and binding and only changes where a pick goes. The two-argument
 * constructor always leaves stickers null, so the effect view gets the resource.
 */
package adapters;

import android.content.Context;

import com.melderen.fflogomaker.activities.CreateActivity;

import java.util.List;

/**
 * A grid of effect thumbnails; a tap sets the effect image.
 */
public final class EffectAdapter extends BgsAdapter {
    public EffectAdapter(Context context, List<Integer> items) {
        super(context, items);
    }

    @Override
    protected void onPick(int position) {
        CreateActivity.ViewRegistry.getBgsEffect().setImageResource(items.get(position));
    }
}
