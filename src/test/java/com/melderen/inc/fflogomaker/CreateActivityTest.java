/*
 * Robolectric tests for the logo editor screen. Each test drives the toolbar, menus, list rows and
 * dialogs with real clicks, then checks the sticker view, the background image, the effect image
 * and the text paints that CreateActivity exposes through static fields. setUp resets the shared
 * static switches and builds a fresh activity. Every helper flushes the paused main looper after
 * acting, so posted work runs before the assertions do. glide() polls because Glide delivers its
 * drawables asynchronously. online() reuses the panel opened from list row 0 and checks that
 * picking row 1 closes it again.
 */
package com.melderen.inc.fflogomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import colorpicker.ColorPickerView;
import data.LogoStore;
import slider.LightnessSlider;

@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {
    /**
     * Tapping colour-list position 2 is expected to produce this value. Several tests also set it
     * as a filter by hand, to prove that a later pick clears it.
     */
    private static final int RED = 0xFFE53935; // my_colors[2]
    private CreateActivity a;
    private StickerView sv;
    private ImageView bg;
    private RecyclerView list;

    @Before
    public void setUp() {
        // These statics live for the whole test process, so they are reset before each activity is
        // built rather than relying on a fresh class load.
        CreateActivity.listMode = 0;
        LogoStore.selectedSet = 0;
        // With fill off, interstitial loads do not become ready unless a test switches it on for a
        // single load.
        MaxInterstitialAd.fill = false;
        // setup() runs create, start and resume. idle() then drains whatever those steps posted,
        // so the static view fields are assigned before they are read below.
        a = Robolectric.buildActivity(CreateActivity.class).setup().get();
        idle();
        sv = CreateActivity.stickerView;
        bg = CreateActivity.backgroundImage;
        list = CreateActivity.bgsRecyclerView;
    }

    @After
    public void tearDown() {
        MaxInterstitialAd.fill = false;
        // Drops the Glide singleton, so its caches and pending loads do not reach the next test.
        Glide.tearDown();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to the current clock time, without
        // advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void tap(RecyclerView r, int i) {
        // Idling first lets the RecyclerView lay out and bind its rows. Without it, the holder
        // lookup can return null and the click throws.
        idle();
        click(r.findViewHolderForAdapterPosition(i).itemView);
    }

    /** Waits for Glide to set the view's drawable. */
    private static Drawable glide(ImageView v) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about 5 s), idling each time so Glide's
        // main-thread callback can run. If nothing arrives, it returns whatever the view holds,
        // possibly null.
        for (int i = 0; i < 100 && v.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return v.getDrawable();
    }

    private static int res(Drawable d) {
        // Robolectric records the resource id a drawable was created from, which lets tests name
        // the exact image shown.
        return shadowOf(d).getCreatedFromResId();
    }

    private static String shown(View... vs) {
        StringBuilder s = new StringBuilder();
        // Emits one digit per view, in order. For example, only the second and seventh of eight
        // visible gives "01000010", so a whole screen state fits in one assertion.
        for (View v : vs) s.append(v.getVisibility() == View.VISIBLE ? 1 : 0);
        return s.toString();
    }

    private static View find(View v, Class<?> c) {
        // Depth-first search that checks the view itself before its children in order, and returns
        // the first match or null.
        if (c.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    private void enterText(String s) {
        // Child 0 of the text menu opens the text-entry dialog. Its EditText is filled and the
        // positive button confirms.
        click(a.getTextMenuLayout().getChildAt(0));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(s);
        click(((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private TextSticker addText() {
        enterText("Logo");
        // Depends on the sticker view making the newly added sticker the current one.
        return (TextSticker) sv.currentSticker;
    }

    /** Opens the online panel from list item 0 and taps its item 1. */
    private void online(String title) {
        tap(list, 0);
        assertEquals(title, CreateActivity.titleTextOnline.getText().toString());
        assertEquals(View.VISIBLE, CreateActivity.onlineDataLayout.getVisibility());
        tap(CreateActivity.onlineRecyclerView, 1);
        assertEquals(View.GONE, CreateActivity.onlineDataLayout.getVisibility());
    }

    @Test
    public void toolbarShowsOneMenuOrPanel() {
        // Indexes 0 to 4 are the menus for the five toolbar buttons below; 5 to 7 are the
        // settings, gallery and save panels.
        View[] vs = {a.getBackgroundMenuLayout(), a.getLogoMenuLayout(), a.getShapeMenuLayout(),
                a.getTextMenuLayout(), a.getEffectMenuLayout(), a.getSettingsBgMenuLayout(),
                CreateActivity.openGallery, CreateActivity.openSave};
        int[] ids = {R.id.bgs, R.id.logo, R.id.shape, R.id.text, R.id.efffect};
        for (int i = 0; i < 5; i++) {
            // The three panels are forced visible before each click, to prove each toolbar button
            // hides them. For example, the shape button (i = 2) must leave "00100000".
            for (int j = 5; j < 8; j++) vs[j].setVisibility(View.VISIBLE);
            click(a.findViewById(ids[i]));
            char[] want = "00000000".toCharArray();
            want[i] = '1';
            assertEquals(new String(want), shown(vs));
        }
        vs[5].setVisibility(View.VISIBLE);
        click(a.findViewById(R.id.gallery));
        // The effect menu from the loop's last click stays visible, the gallery panel opens and
        // settings closes, giving "00001010".
        assertEquals("00001010", shown(vs));
        vs[5].setVisibility(View.VISIBLE);
        click(a.findViewById(R.id.save));
        // Opening save also hides the gallery panel, so only the effect menu and save panel remain
        // visible.
        assertEquals("00001001", shown(vs));
    }

    @Test
    public void imageButtonsShowTheirWordAndTakeATapOnIt() {
        int[] ids = {R.id.bgs, R.id.logo, R.id.shape, R.id.text, R.id.efffect, R.id.gallery, R.id.save,
                R.id.logo_btn_2, R.id.bgs_btn_2, R.id.save_jpg, R.id.save_png, R.id.create_close,
                R.id.text_Bold, R.id.text_italic, R.id.bgssettings, R.id.delete_effect}; // the last four: the other version's
        for (int id : ids) {
            ImageView button = a.findViewById(id);
            ViewGroup parent = (ViewGroup) button.getParent();
            String words = "";
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                // Joins the sibling TextView texts with ";", so the check below must match a whole
                // label ending, not just any prefix of a longer one.
                words += v instanceof TextView ? ((TextView) v).getText() + ";" : "";
            }
            assertTrue(words, words.contains(button.getContentDescription() + ";"));
        }
        // The word lies on the button's centre, where these taps land.
        testing.Touch.tap(a, a.findViewById(R.id.gallery));
        assertEquals(View.VISIBLE, CreateActivity.openGallery.getVisibility());
        testing.Touch.tap(a, CreateActivity.logoBtn2);
        // The logo button starts another screen; going back returns to the editor before the next
        // tap.
        assertNotNull(shadowOf(a).getNextStartedActivity());
        a.onBackPressed();
        testing.Touch.tap(a, a.findViewById(R.id.create_close));
        assertEquals(View.GONE, a.findViewById(R.id.create_bottom_menus).getVisibility());
    }

    @Test
    public void backgroundsSetImageOrPaintText() throws Exception {
        String[] titles = {"Online Templates", "Online Images", "Online Gradients"};
        List<?>[] online = {LogoStore.templates, LogoStore.images, LogoStore.gradients};
        for (int i = 0; i < 3; i++) {
            click(a.getBackgroundMenuLayout().getChildAt(i));
            // The first background list lays out four rows, the other two lay out three.
            assertEquals(i == 0 ? 4 : 3, list.getChildCount());
            Drawable before = bg.getDrawable();
            // A filter set before the pick proves that choosing an image clears any tint.
            bg.setColorFilter(RED);
            tap(list, 1);
            assertNull(bg.getColorFilter());
            // The pick must replace the drawable that was shown before it.
            assertNotSame(before, glide(bg));
            bg.setColorFilter(RED);
            online(titles[i]);
            // Each online list holds resource ids. Row 1 of the panel must put the id stored at
            // position 1 of the matching list on the background.
            assertEquals(online[i].get(1), res(bg.getDrawable()));
            assertNull(bg.getColorFilter());
        }
        // Once a text sticker exists, background picks texture the text's fill paint instead of
        // changing the background image.
        TextSticker t = addText();
        Drawable shownBg = bg.getDrawable();
        tap(list, 1);
        assertTrue(t.fillPaint.getShader() instanceof BitmapShader);
        // The shader is cleared so the next assertion proves the online pick set it again.
        t.fillPaint.setShader(null);
        online(titles[2]);
        assertTrue(t.fillPaint.getShader() instanceof BitmapShader);
        assertSame(shownBg, bg.getDrawable());
        tap(list, 0);
        // Tapping the panel title closes it without choosing anything.
        click(CreateActivity.titleTextOnline);
        assertEquals(View.GONE, CreateActivity.onlineDataLayout.getVisibility());
    }

    @Test
    public void logosAndShapesAddStickers() {
        click(a.getLogoMenuLayout().getChildAt(0));
        tap(list, 1);
        // Logo row 1 adds logo_1 and shape row 2 adds shape_2, so row positions map straight onto
        // the numbered resources.
        assertEquals(R.drawable.logo_1, res(((DrawableSticker) sv.currentSticker).drawable));
        click(a.getShapeMenuLayout().getChildAt(0));
        tap(list, 2);
        assertEquals(R.drawable.shape_2, res(((DrawableSticker) sv.currentSticker).drawable));
        // After the shape menu, the online panel is titled for logos, and its row 1 adds logo_2 as
        // a drawable sticker.
        online("Online Logos");
        assertEquals(R.drawable.logo_2, res(((DrawableSticker) sv.currentSticker).drawable));
    }

    @Test
    public void textAddsStickerWithFontAndTexture() {
        // Confirming an empty string adds no sticker at all.
        enterText("");
        assertNull(sv.currentSticker);
        TextSticker t = addText();
        assertEquals("Logo", t.text);
        // New text starts opaque black.
        assertEquals(0xFF000000, t.textPaint.getColor());
        click(a.getTextMenuLayout().getChildAt(1));
        tap(list, 1);
        assertEquals("fonts/DejaVuSerif.ttf", shadowOf(t.fillPaint.getTypeface()).getFontDescription().getFamilyName());
        // The chosen font is one typeface object, shared by the fill, text and stroke paints.
        assertSame(t.fillPaint.getTypeface(), t.textPaint.getTypeface());
        assertSame(t.fillPaint.getTypeface(), t.strokePaint.getTypeface());
        // Fill is on only for this one load, so any load started later fails and leaves the ad
        // unready.
        MaxInterstitialAd.fill = true;
        CreateActivity.interstitialAd.loadAd();
        idle();
        MaxInterstitialAd.fill = false;
        assertTrue(CreateActivity.interstitialAd.isReady());
        // Text menu child 3 switches to textures and clears the fill shader.
        click(a.getTextMenuLayout().getChildAt(3));
        assertNull(t.fillPaint.getShader());
        tap(list, 1);
        assertTrue(t.fillPaint.getShader() instanceof BitmapShader);
        // The texture pick uses up the ready interstitial.
        assertFalse(CreateActivity.interstitialAd.isReady());
    }

    @Test
    public void coloursTintTheMenuTarget() {
        // Compared with assertEquals, so a match needs the same colour and the same SRC_ATOP mode.
        PorterDuffColorFilter red = new PorterDuffColorFilter(RED, PorterDuff.Mode.SRC_ATOP);
        // Background menu child 3 shows the colour list, and its pick tints the background.
        click(a.getBackgroundMenuLayout().getChildAt(3));
        tap(list, 2);
        assertEquals(red, bg.getColorFilter());
        bg.clearColorFilter();
        click(a.getLogoMenuLayout().getChildAt(0));
        tap(list, 1);
        // With a logo sticker current, the logo colour menu tints the sticker's drawable and
        // leaves the background untouched.
        click(a.getLogoMenuLayout().getChildAt(1));
        tap(list, 2);
        assertEquals(red, ((DrawableSticker) sv.currentSticker).drawable.getColorFilter());
        assertNull(bg.getColorFilter());
        TextSticker t = addText();
        // A texture is applied first, so the colour pick is seen to remove the shader as well as
        // set the colour.
        t.applyResource(a, R.drawable.texture_1);
        click(a.getTextMenuLayout().getChildAt(2));
        tap(list, 2);
        assertNull(t.fillPaint.getShader());
        assertEquals(RED, t.fillPaint.getColor());
        // Effect menu child 1 shows colours that tint the effect image.
        click(a.getEffectMenuLayout().getChildAt(1));
        tap(list, 2);
        assertEquals(red, CreateActivity.effectImage.getColorFilter());
    }

    @Test
    public void effectsLoadAndClear() throws Exception {
        ImageView e = CreateActivity.effectImage;
        // The effect layer starts at half opacity.
        assertEquals(0.5f, e.getAlpha(), 0);
        click(a.getEffectMenuLayout().getChildAt(0));
        e.setColorFilter(RED);
        tap(list, 1);
        // Choosing an effect loads a drawable and clears any tint set beforehand.
        assertNotNull(glide(e));
        assertNull(e.getColorFilter());
        online("Online Effects");
        assertEquals(R.drawable.effect_2, res(e.getDrawable()));
        click(a.getEffectMenuLayout().getChildAt(2));
        // Child 2 clears the effect, leaving a BitmapDrawable whose bitmap is null.
        assertNull(((BitmapDrawable) e.getDrawable()).getBitmap());
    }

    @Test
    public void settingsPanel() {
        View settings = a.getSettingsBgMenuLayout();
        LinearLayout[] menus = {a.getBackgroundMenuLayout(), a.getLogoMenuLayout(), a.getShapeMenuLayout(), a.getTextMenuLayout()};
        for (LinearLayout m : menus) {
            settings.setVisibility(View.GONE);
            // The last child of each of these four menus opens the settings panel.
            click(m.getChildAt(m.getChildCount() - 1));
            assertEquals(View.VISIBLE, settings.getVisibility());
        }
        SeekBar opacity = a.findViewById(R.id.background_opacity);
        bg.setImageResource(R.drawable.bg_1);
        opacity.setProgress(100);
        // Slider progress becomes the alpha unchanged: 100 gives alpha 100. It acts on the
        // background while no sticker has been added.
        assertEquals(100, bg.getDrawable().getAlpha());
        click(a.findViewById(R.id.delete_background));
        // Deleting the background shows the placeholder resource in its place.
        assertEquals(R.drawable.sticker_add_removebg, res(bg.getDrawable()));
        click(a.getLogoMenuLayout().getChildAt(0));
        tap(list, 1);
        opacity.setProgress(80);
        // After a logo is added, the same slider sets the sticker drawable's alpha instead, and
        // after text is added it sets the fill paint's alpha.
        assertEquals(80, ((DrawableSticker) sv.currentSticker).drawable.getAlpha());
        TextSticker t = addText();
        opacity.setProgress(60);
        assertEquals(60, t.fillPaint.getAlpha());
        ((SeekBar) a.findViewById(R.id.text_stroke_size)).setProgress(7);
        // Stroke-size progress 7 becomes a stroke width of exactly 7.
        assertEquals(7f, t.strokePaint.getStrokeWidth(), 0);
        pickStroke(DialogInterface.BUTTON_POSITIVE, 1);
        // Touching the right edge and confirming sets opaque red.
        assertEquals(0xFFFF0000, t.strokePaint.getColor());
        pickStroke(DialogInterface.BUTTON_NEGATIVE, 0);
        // Touching the left edge and cancelling leaves the stroke colour as it was.
        assertEquals(0xFFFF0000, t.strokePaint.getColor());
    }

    /** Opens the stroke colour dialog, touches the lightness bar and the wheel at the right (side 1)
     *  or left (0) edge, and presses button. */
    private void pickStroke(int button, int side) {
        click(a.findViewById(R.id.stroke_color));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choose color", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        View root = d.getWindow().getDecorView();
        assertNotNull(find(root, EditText.class));
        for (View v : new View[]{find(root, LightnessSlider.class), find(root, ColorPickerView.class)}) {
            // Only an ACTION_DOWN is sent, at x = side × (width − 1), so side 0 touches x = 0 and
            // side 1 the last pixel, halfway down the view.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, side * (v.getWidth() - 1), v.getHeight() / 2f, 0));
        }
        click(d.getButton(button));
    }

    @Test
    public void tapOnBackgroundTogglesFrame() {
        // Each tap on the background flips the sticker view's toggled flag.
        click(bg);
        assertTrue(sv.toggled);
        click(bg);
        assertFalse(sv.toggled);
    }
}
