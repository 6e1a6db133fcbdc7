/*
 * Robolectric tests for CreateActivity's image picking, saving to MediaStore through a fake
 * provider, the back panel and the interstitial ad's retry timing. MaxInterstitialAd.fill is a
 * static switch the tests set to decide whether ad loads succeed, so it and the saved list are
 * reset after each test. open builds the activity and idles the main looper so work posted during
 * setup, such as the first ad load, has already run.
 */
package com.melderen.inc.fflogomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.xiaopo.flying.sticker.DrawableSticker;

import data.LogoStore;

import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testing.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class CreateActivitySaveTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private CreateActivity a;

    @After
    public void reset() {
        MaxInterstitialAd.fill = false;
        LogoStore.savedImages.clear();
    }

    private void open() {
        a = Robolectric.buildActivity(CreateActivity.class).setup().get();
        main.idle();
    }

    /** Picks from the device's picker: checks the PNG/JPEG request, returns a w x h PNG. */
    private void pick(View button, int w, int h) throws Exception {
        button.performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The picker must offer exactly these three types, in this order.
        assertArrayEquals(new String[]{"image/png", "image/jpeg", "image/jpg"},
                request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        ContentValues v = new ContentValues();
        v.put("_display_name", "photo.png");
        // The picked file is a real row in the fake provider, holding a blank PNG of the requested
        // size.
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void pickedImageBecomesStickerOrBackground() throws Exception {
        FakeMediaProvider.register();
        open();
        pick(CreateActivity.logoBtn2, 7, 5);
        // A 7 by 5 image yields a sticker 7 wide; the later 9 by 3 background pick leaves that
        // sticker unchanged.
        assertEquals(7, CreateActivity.stickerView.currentSticker.getWidth());
        pick(CreateActivity.bgsBtn2, 9, 3);
        assertEquals(9, CreateActivity.backgroundImage.getDrawable().getIntrinsicWidth());
        assertEquals(7, CreateActivity.stickerView.currentSticker.getWidth());
    }

    @Test
    public void cancelledOrFailedPickShowsWhy() {
        open();
        // A non-OK result gives a toast whatever the request code, here 0, and adds no sticker.
        a.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancel", ShadowToast.getTextOfLatestToast());
        a.onActivityResult(0, 64, new Intent().putExtra("extra.error", "No access"));
        assertEquals("No access", ShadowToast.getTextOfLatestToast());
        a.onActivityResult(0, 64, null);
        assertEquals("Unknown Error!", ShadowToast.getTextOfLatestToast());
        assertNull(CreateActivity.stickerView.currentSticker);
    }

    @Test
    public void saveJpgAndPngWriteTheCanvasToMediaStore() throws Exception {
        FakeMediaProvider media = FakeMediaProvider.register();
        // Loads succeed, so an ad is ready before each save.
        MaxInterstitialAd.fill = true;
        open();
        CreateActivity.stickerView.addSticker(new DrawableSticker(new ColorDrawable(Color.RED)));
        a.save.performClick();
        byte[][] magic = {{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, {(byte) 0x89, 'P', 'N', 'G'}};
        View[] buttons = {CreateActivity.saveJpg, CreateActivity.savePng};
        for (int i = 0; i < 2; i++) {
            // Cleared each round so a toast left from the first save cannot satisfy the second.
            ShadowToast.reset();
            assertTrue(CreateActivity.interstitialAd.isReady());
            buttons[i].performClick();
            // Saving shows the ready ad, which leaves none ready until the next load.
            assertFalse(CreateActivity.interstitialAd.isReady()); // shown
            assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, LogoStore.savedImages.size());
            byte[] bytes = Files.readAllBytes(media.file(LogoStore.savedImages.get(i)).toPath());
            for (int k = 0; k < magic[i].length; k++) {
                assertEquals(magic[i][k], bytes[k]);
            }
            Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            View canvas = CreateActivity.stickerView;
            // The saved image has the sticker view's exact size, and its centre is red from the
            // red sticker.
            assertEquals(canvas.getWidth(), saved.getWidth());
            assertEquals(canvas.getHeight(), saved.getHeight());
            int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
            assertTrue(Color.red(centre) > 240 && Color.green(centre) < 16);
            // Idling lets the next ad load, so the following round starts with one ready.
            main.idle();
        }
        Cursor rows = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"mime_type", "_display_name"}, null, null, "_id");
        // Rows come back in insert order, each pairing its mime type with the matching extension
        // on the same display name.
        for (String type : new String[]{"image/jpeg FF Logo.jpg", "image/png FF Logo.png"}) {
            assertTrue(rows.moveToNext());
            assertEquals(type, rows.getString(0) + " " + rows.getString(1));
        }
    }

    @Test
    public void backPanelRatesExitsAndCloses() {
        MaxInterstitialAd.fill = true;
        open();
        View panel = a.findViewById(R.id.create_bottom_menus);
        // Back shows the bottom panel instead of leaving.
        a.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(a.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        // With only the web link resolvable, rate opens it; once the market link also resolves,
        // rate opens market instead.
        answer(web);
        a.findViewById(R.id.create_rate).performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
        answer("market://details?id=" + a.getPackageName());
        a.findViewById(R.id.create_rate).performClick();
        assertEquals("market", shadowOf(a).getNextStartedActivity().getData().getScheme());
        a.findViewById(R.id.create_close).performClick();
        // Close hides the panel; back and then exit finish the activity and show the ad.
        assertEquals(View.GONE, panel.getVisibility());
        main.idle();
        a.onBackPressed();
        a.findViewById(R.id.create_exit).performClick();
        assertTrue(a.isFinishing());
        assertFalse(CreateActivity.interstitialAd.isReady()); // shown
    }

    /**
     * Registers a handler for a VIEW intent on this link, so it resolves while intents with no
     * handler fail.
     */
    private void answer(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        shadowOf(a.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    @Test
    public void interstitialRetriesWithBackoffAndLoadsNext() throws Exception {
        MaxInterstitialAd.fill = true;
        open();
        MaxInterstitialAd ad = CreateActivity.interstitialAd;
        // Reads the private unit id by reflection to check the ad uses the interstitial_create
        // string.
        java.lang.reflect.Field unit = MaxInterstitialAd.class.getDeclaredField("adUnitId");
        unit.setAccessible(true);
        assertEquals(a.getString(R.string.interstitial_create), unit.get(ad));
        assertTrue(ad.isReady()); // loaded on open
        MaxInterstitialAd.fill = false;
        ad.showAd(); // hidden: loads the next, which fails
        main.idle();
        // Retry i waits 1000 << min(6, i) ms: 2 s for i 1, 4 s for i 2, doubling to 64 s at i 6
        // and staying there. Each round checks the count has not moved 100 ms early, then lets the
        // retry fire, which fails again and raises the count by one.
        for (int i = 1; i <= 7; i++) { // retried after 2 s, 4 s ... 64 s, 64 s
            assertEquals(i, a.retryAttempt);
            main.idleFor(Duration.ofMillis((1000L << Math.min(6, i)) - 100));
            assertEquals(i, a.retryAttempt);
            main.idleFor(Duration.ofMillis(100));
        }
        // After seven rounds the count is 8; the failed display starts a load that also fails,
        // making 9.
        ad.showAd(); // nothing ready: the display fails and loads again
        main.idle();
        assertEquals(9, a.retryAttempt);
        MaxInterstitialAd.fill = true;
        // The next wait is 64 s because min(6, 9) is 6; this load succeeds and resets the count to
        // 0.
        main.idleFor(Duration.ofSeconds(64));
        assertEquals(0, a.retryAttempt);
        assertTrue(ad.isReady());
    }
}
