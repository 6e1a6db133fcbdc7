/*
 * Robolectric tests that build a fresh CreateActivity for each test and drive it as a person
 * would: clicks, taps on grid children, raw touches on colour bars and seek bar moves, then check
 * the panels, background, effect and sticker views, text paints and saved files. Shared state
 * lives in static fields such as CreateActivity.stickerView and LogoStore.savedImages, so the
 * saved list is emptied around every test. Clicks idle the main looper for 50 ms so posted work
 * has run before the assertions.
 */
package com.melderen.fflogomaker;

import static com.melderen.inc.fflogomaker.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.melderen.fflogomaker.activities.CreateActivity;
import com.melderen.inc.fflogomaker.R;
import com.xiaopo.flying.sticker.*;
import data.LogoStore;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import testing.FakeMediaProvider;
import testing.Touch;

@RunWith(RobolectricTestRunner.class)
public class OtherCreateActivityTest {
    private CreateActivity a;

    /**
     * Runs both before and after each test because savedImages is static and would otherwise carry
     * saves from one test into the next.
     */
    @Before
    @After
    public void clear() {
        LogoStore.savedImages.clear();
    }

    @Before
    public void start() {
        a = Robolectric.buildActivity(CreateActivity.class).setup().get();
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private boolean on(int id) {
        return v(id).isShown();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void click(int id) {
        click(v(id));
    }

    /** A tap where a person sees the view: it lands on whatever is on top there. */
    private void press(View view) {
        Touch.tap(a, view);
    }

    /**
     * Clicks the child at that position directly, without hit testing, so overlapping views cannot
     * intercept it.
     */
    private void tap(int grid, int position) {
        ((RecyclerView) v(grid)).getChildAt(position).performClick();
    }

    // The left end picks black, the right end white.
    private void touch(int bar, float x) {
        // A single ACTION_DOWN at height 1 is enough for the bar to pick a colour; x 9999 lies
        // past the right end and so picks white.
        v(bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
    }

    /**
     * Moves the bar in code; its change listener still runs.
     */
    private void seek(int bar, int progress) {
        ((SeekBar) v(bar)).setProgress(progress);
    }

    /**
     * Drawables loaded from one resource share a constant state, so comparing it tells which
     * resource a view is showing.
     */
    private Object image(int res) {
        return a.getDrawable(res).getConstantState();
    }

    private static Sticker current() {
        return CreateActivity.stickerView.currentSticker;
    }

    /**
     * Compares bitmap identity rather than pixels, so it passes only when the sticker's drawable
     * shares the resource's bitmap.
     */
    private void assertSticker(int res) {
        Object shown = ((DrawableSticker) current()).drawable;
        assertSame(((BitmapDrawable) a.getDrawable(res)).getBitmap(), ((BitmapDrawable) shown).getBitmap());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Walks every tab in turn: each shows its own panel and hides the previous one, and logo
     * reuses bgsrecycler while taking the selected state away from bgs.
     */
    @Test
    public void tabsShowTheirPanels() {
        click(bgs);
        assertTrue(on(open_bgs) && on(bgsrecycler) && v(bgs).isSelected());
        click(bgssettings);
        assertTrue(on(bgssettinglayout));
        seek(bgsopacity, 100);
        assertEquals(100, CreateActivity.imageViewBg.getImageAlpha());
        click(text);
        assertTrue(on(open_text) && !on(open_bgs) && v(text).isSelected());
        click(efffect);
        assertTrue(on(open_effects) && !on(open_text));
        click(gallery);
        assertTrue(on(open_gallery) && !on(open_effects));
        click(save);
        assertTrue(on(open_save) && !on(open_gallery));
        click(logo);
        assertTrue(on(bgsrecycler) && !on(open_save) && v(logo).isSelected() && !v(bgs).isSelected());
    }

    /**
     * Grid position 1 shows bg_2; a touch at the left end of the solid bar gives a black
     * ColorDrawable, and the same on both gradient bars gives a GradientDrawable of two blacks;
     * delete leaves no drawable.
     */
    @Test
    public void backgroundGridColourGradientAndDelete() {
        ImageView bg = CreateActivity.imageViewBg;
        click(bgs);
        tap(bgsrecycler, 1);
        assertSame(image(R.drawable.bg_2), bg.getDrawable().getConstantState());
        touch(color_bg_seekbar, 0);
        assertEquals(Color.BLACK, ((ColorDrawable) bg.getDrawable()).getColor());
        touch(color1_seekbar, 0);
        touch(color2_seekbar, 0);
        assertArrayEquals(new int[]{Color.BLACK, Color.BLACK}, ((GradientDrawable) bg.getDrawable()).getColors());
        click(bgsdelete);
        assertNull(bg.getDrawable());
    }

    /**
     * The logo and shape pages each load two items into the shared grid, and the tapped item
     * becomes the current sticker: logo position 0 shows logo_1, shape position 1 shows shape_2.
     */
    @Test
    public void logoAndShapePagesAddStickers() {
        click(logo);
        assertEquals(2, ((RecyclerView) v(bgsrecycler)).getAdapter().getItemCount());
        tap(bgsrecycler, 0);
        assertSticker(R.drawable.logo_1);
        click(shape);
        assertEquals(2, ((RecyclerView) v(bgsrecycler)).getAdapter().getItemCount());
        tap(bgsrecycler, 1);
        assertSticker(R.drawable.shape_2);
    }

    /**
     * Adds one text sticker through the dialog, then checks that fonts, style toggles, bars and
     * colour bars all land on that same sticker.
     */
    @Test
    public void textToolsStyleCurrentText() {
        click(text);
        click(add_text);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("Logo");
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        TextSticker t = (TextSticker) current();
        assertEquals("Logo", t.text);
        click(text_setting);
        assertTrue(on(textSettingLayout));
        click(text_fonts);
        tap(textrecycler, 1);
        assertNotNull(t.fillPaint.getTypeface());
        // Bold on the freshly loaded font gives BOLD, and italic after it XORs to BOLD_ITALIC.
        click(text_Bold);
        assertEquals(Typeface.BOLD, t.fillPaint.getTypeface().getStyle());
        click(text_italic);
        assertEquals(Typeface.BOLD_ITALIC, t.fillPaint.getTypeface().getStyle());
        seek(text_size, 80);
        seek(text_rotationx, 30);
        seek(text_rotationy, 40);
        seek(text_space, 50);
        seek(text_shadowx, 5);
        seek(text_shadowy, 6);
        touch(text_shadow_color_seek, 9999);
        View view = CreateActivity.stickerView;
        ShadowPaint fill = shadowOf(t.fillPaint);
        // Joined into one string so a failure shows all seven values at once: spacing 50 becomes
        // 0.5 em and the shadow bar touched past its right end gives white.
        assertEquals("80.0 30.0 40.0 0.5 5.0 6.0 " + Color.WHITE, t.textPaint.getTextSize() + " " + view.getRotationX()
                + " " + view.getRotationY() + " " + t.fillPaint.getLetterSpacing() + " " + fill.getShadowDx()
                + " " + fill.getShadowDy() + " " + fill.getShadowColor());
        // A gradient bar sets a LinearGradient, the solid bar then clears it back to a plain white
        // fill, and the second gradient bar brings a gradient back.
        touch(text_color_seek1, 0);
        assertTrue(t.fillPaint.getShader() instanceof LinearGradient);
        touch(text_color_seek, 9999);
        assertNull(t.fillPaint.getShader());
        assertEquals(Color.WHITE, t.fillPaint.getColor());
        touch(text_color_seek2, 0);
        assertTrue(t.fillPaint.getShader() instanceof LinearGradient);
    }

    /**
     * OK on an empty field must add nothing, so no sticker is selected afterwards.
     */
    @Test
    public void emptyTextAddsNoSticker() {
        click(text);
        click(add_text);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(current());
    }

    /**
     * Effect position 1 shows effect_2; opacity 255 maps to full view alpha 1.0, compared with no
     * tolerance; delete clears the drawable.
     */
    @Test
    public void effectsGridOpacityAndDelete() {
        ImageView effect = CreateActivity.bgsEffect;
        click(efffect);
        tap(effect_rv, 1);
        assertSame(image(R.drawable.effect_2), effect.getDrawable().getConstantState());
        seek(effect_opacity, 255);
        assertEquals(1, effect.getAlpha(), 0);
        click(delete_effect);
        assertNull(effect.getDrawable());
    }

    /**
     * The logo button asks for a single image with request code 100 and turns the result into a
     * sticker; the background button uses code 200 and sets a bitmap background. Both answers
     * point at the logo_2 resource.
     */
    @Test
    public void galleryPicksAddStickerOrSetBackground() {
        Intent picked = new Intent().setData(Uri.parse("android.resource://" + a.getPackageName() + "/" + R.drawable.logo_2));
        click(gallery);
        click(logo_btn_2);
        var started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertFalse(started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, picked);
        assertNotNull(((DrawableSticker) current()).drawable);
        click(bgs_btn_2);
        started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, picked);
        assertTrue(CreateActivity.imageViewBg.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Non-OK results each give a toast: cancel says Task Cancel, code 64 shows the intent's
     * extra.error text, and code 64 with no intent falls back to Unknown Error!; neither the
     * stickers nor the background change.
     */
    @Test
    public void cancelledOrFailedPickIsToldAndChangesNothing() {
        click(gallery);
        click(logo_btn_2);
        var started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancel", toast());
        a.onActivityResult(200, 64, new Intent().putExtra("extra.error", "No access"));
        assertEquals("No access", toast());
        a.onActivityResult(100, 64, null);
        assertEquals("Unknown Error!", toast());
        assertNull(current());
        assertNull(CreateActivity.imageViewBg.getDrawable());
    }

    /**
     * Each save writes one file and one list entry, in click order.
     */
    @Test
    public void saveJpgAndPngWriteCanvasInTheirFormatAndListIt() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.register();
        click(save);
        click(save_jpg);
        click(save_png);
        assertEquals("Image Saved Successfully", toast());
        assertEquals(2, LogoStore.savedImages.size());
        int[] magic = {0xFFD8, 0x8950}; // JPEG, PNG
        for (int i = 0; i < 2; i++) {
            byte[] bytes = Files.readAllBytes(media.file(LogoStore.savedImages.get(i)).toPath());
            // Joins the first two bytes big-endian: FF and D8 give 0xFFD8.
            assertEquals(magic[i], (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF);
        }
        // Only rows with is_pending 0 are counted, so both inserts must have been completed, and
        // ordering by _id puts the JPEG row before the PNG row.
        Cursor rows = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"mime_type"}, "is_pending = 0", null, "_id");
        for (String type : new String[]{"image/jpeg", "image/png"}) {
            assertTrue(rows.moveToNext());
            assertEquals(type, rows.getString(0));
        }
    }

    /**
     * Native graphics draw real pixels, which are then read back from the saved JPEG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundAndEffectShowUnderStickersOnScreenAndInTheSave() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.register();
        click(bgs);
        tap(bgsrecycler, 2); // orange
        click(efffect);
        tap(effect_rv, 0); // a yellow disc at half opacity
        click(save);
        click(save_jpg);
        byte[] bytes = Files.readAllBytes(media.file(LogoStore.savedImages.get(0)).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int corner = saved.getPixel(2, 2), centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The corner shows only the orange background; the centre shows the half-opaque yellow
        // disc over it, which raises green. The tolerances of 12 absorb JPEG compression.
        assertTrue(Color.red(corner) > 240 && Math.abs(Color.green(corner) - 167) < 12 && Color.blue(corner) < 60);
        assertTrue(Math.abs(Color.green(centre) - 201) < 12);
    }

    /**
     * Taps go through real hit testing after layout, so this checks that the bars above the grid
     * do not swallow taps meant for it, and that opening settings keeps the grid in view.
     */
    @Test
    public void backgroundGridTakesTapsUnderItsBars() {
        click(bgs);
        Touch.layout(a);
        press(((RecyclerView) v(bgsrecycler)).getChildAt(0));
        assertSame(image(R.drawable.bg_1), CreateActivity.imageViewBg.getDrawable().getConstantState());
        press(v(bgssettings));
        assertTrue(on(bgsopacity) && on(bgsrecycler));
        press(v(bgsdelete));
        assertNull(CreateActivity.imageViewBg.getDrawable());
    }

    /**
     * On the logo tab the same gear and opacity bar act on the selected sticker: 100 sets its
     * drawable's alpha to 100.
     */
    @Test
    public void gearShowsStickerOpacityOnLogoTab() {
        click(logo);
        tap(bgsrecycler, 0);
        press(v(bgssettings));
        assertTrue(on(bgsopacity));
        seek(bgsopacity, 100);
        assertEquals(100, ((DrawableSticker) current()).drawable.getAlpha());
    }

    /**
     * Taps land where the views appear, so an open settings panel must not cover the settings and
     * fonts buttons; a second settings tap closes it.
     */
    @Test
    public void openTextSettingsLeaveTheTextTabReachable() {
        click(text);
        press(v(text_setting));
        assertTrue(on(textSettingLayout));
        press(v(text_fonts));
        assertNotNull(((RecyclerView) v(textrecycler)).getAdapter());
        press(v(text_setting));
        assertFalse(on(textSettingLayout));
    }

    /**
     * Back asks first and finishes the activity only after the positive answer.
     */
    @Test
    public void backAsksBeforeExit() {
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(d).getMessage());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }
}
