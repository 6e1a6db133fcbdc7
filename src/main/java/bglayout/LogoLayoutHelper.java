/*
 * showPage builds a new LogoStore on each call to read its instance arrays. It gives the grid a
 * new BgsAdapter in sticker mode, with both arrays trimmed the same way, which keeps thumbnail i
 * and image i aligned. ArraysKt.drop returns a List<Integer>, the type BgsAdapter takes.
 */
package bglayout;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BgsAdapter;

import com.melderen.inc.fflogomaker.R;

import data.LogoStore;

import kotlin.collections.ArraysKt;

/**
 * Fills the grid with logo or shape thumbnails; a tap adds the full image as a sticker.
 */
public final class LogoLayoutHelper {
    public final Context context;
    public final Activity activity;

    public LogoLayoutHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** Page 1 shows the logos, page 2 the shapes. */
    public void showPage(int page) {
        LogoStore store = new LogoStore();
        // Any page other than 1 shows the shapes.
        int[] thumbnails = page == 1 ? LogoStore.EMBLEM_LOGOS : LogoStore.GRADIENT_LOGOS;
        int[] images = page == 1 ? store.stickerDrawables : store.stickerDrawablesAlt;
        RecyclerView grid = activity.findViewById(R.id.bgsrecycler);
        // Clearing the adapter first drops the old page's cells before the new list is set.
        grid.setAdapter(null);
        // Position 0 is the online entry, which this screen has no list for.
        grid.setAdapter(new BgsAdapter(context, ArraysKt.drop(thumbnails, 1), ArraysKt.drop(images, 1)));
    }
}
