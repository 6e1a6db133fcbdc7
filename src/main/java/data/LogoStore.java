/*
 * Everything except the instance fields is static, so all menus share one copy. savedImages is the
 * only collection that grows; LoadDataTask appends to it.
 */
package data;

import android.net.Uri;

import com.melderen.inc.fflogomaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The images the editor menus show, as drawable resource ids, and the logos saved so far. Where a
 * menu opens an online list from its first entry, position 0 is the online thumbnail. The online
 * lists are bundled images too.
 */
public final class LogoStore {
    // Backgrounds
    public static final int[] ICON_LOGOS = {R.drawable.online, R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3};
    /**
     * In this and the other online-first arrays, grids with no online list skip position 0, so
     * real entries start at 1.
     */
    public static final int[] BADGE_LOGOS = {R.drawable.online, R.drawable.bg_2, R.drawable.bg_3};
    public static final int[] SHAPE_LOGOS = {R.drawable.online, R.drawable.bg_3, R.drawable.bg_1};
    // Logo and shape thumbnails
    public static final int[] EMBLEM_LOGOS = {R.drawable.online, R.drawable.logo_1, R.drawable.logo_2};
    public static final int[] GRADIENT_LOGOS = {R.drawable.online, R.drawable.shape_1, R.drawable.shape_2};
    // Font previews, text textures and effects
    public static final int[] SYMBOL_LOGOS = {R.drawable.font_1, R.drawable.font_2, R.drawable.font_3};
    /**
     * Font and texture previews have no online entry, so position 0 is a real item.
     */
    public static final int[] FRAME_LOGOS = {R.drawable.texture_1, R.drawable.texture_2};
    /**
     * The effect list does start with the online entry.
     */
    public static final int[] LETTER_LOGOS = {R.drawable.online, R.drawable.effect_1, R.drawable.effect_2};

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final List<Integer> templates = Arrays.asList(R.drawable.bg_1, R.drawable.bg_2);
    public static final List<Integer> images = Arrays.asList(R.drawable.bg_3, R.drawable.logo_1);
    public static final List<Integer> gradients = Arrays.asList(R.drawable.shape_1, R.drawable.shape_2);
    public static final List<Integer> effects = Arrays.asList(R.drawable.effect_1, R.drawable.effect_2);
    public static final List<Integer> logos = Arrays.asList(R.drawable.logo_1, R.drawable.logo_2, R.drawable.shape_1);
    public static final List<Integer> backgrounds = Arrays.asList(R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3);

    /** Which sticker list the logo/shape menu shows: 1 logos, 2 shapes. */
    public static int selectedSet;
    /**
     * Static, so it lasts as long as the process. SavedLogoClickListener reads it by index.
     */
    public static final ArrayList<Uri> savedImages = new ArrayList<>();

    /** Font assets under fonts/, parallel to SYMBOL_LOGOS. */
    public final String[] fontFiles = {"DejaVuSans.ttf", "DejaVuSerif.ttf", "DejaVuSansMono.ttf"};
    /** Full images parallel to EMBLEM_LOGOS and GRADIENT_LOGOS (position 0, the online entry, is unused). */
    public final int[] stickerDrawables = EMBLEM_LOGOS;
    /**
     * Like stickerDrawables, this is the same array object as its thumbnail array, not a copy, so
     * the thumbnail and the image at one position always match. Callers create a LogoStore to read
     * these instance fields.
     */
    public final int[] stickerDrawablesAlt = GRADIENT_LOGOS;
}
