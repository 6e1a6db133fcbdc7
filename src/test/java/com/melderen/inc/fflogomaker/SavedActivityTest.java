/*
 * Robolectric tests for how saved logos are found and shown. The splash reads MediaStore into the
 * static LogoStore.savedImages off the main thread, the saved screen builds one thumbnail per
 * entry and shows the tapped one large, and the share button sends the selected entry. row()
 * inserts an image row and writes a real PNG into it, so decoding works. splash() starts
 * MainActivity and waits a fixed time for its load. saved() builds the saved screen from whatever
 * savedImages then holds. reset() clears that list, the ad fill switch and Glide after each test.
 */
package com.melderen.inc.fflogomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;

import data.LogoStore;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Records the thread MediaStore is queried on. */
    public static class Media extends FakeMediaProvider {
        /**
         * Static because Robolectric creates the provider instance. It is written by the querying
         * thread and read by the test thread.
         */
        static Thread queried;

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            queried = Thread.currentThread();
            return super.query(uri, columns, where, args, order);
        }
    }

    @After
    public void reset() {
        LogoStore.savedImages.clear();
        MaxInterstitialAd.fill = false;
        Glide.tearDown();
    }

    /** A colour x colour PNG image row. */
    private Uri row(String name, String path, int colour) throws Exception {
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("relative_path", path);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        // The stream is closed before returning, so the PNG bytes are complete before anything
        // reads them.
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            // Each row holds an 8 × 8 image filled with the given colour.
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(colour);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Polls up to 100 times, 20 ms apart, idling the main looper each time. On timeout it
        // returns quietly, so the caller's own assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app (the splash loads the saved logos) and lets the load finish. */
    private void splash() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed wait rather than polling, because tests also expect an empty result, which never
        // becomes observable.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SavedActivity saved() {
        return Robolectric.buildActivity(SavedActivity.class).setup().get();
    }

    private static ImageView thumb(SavedActivity s, int i) {
        return (ImageView) ((LinearLayout) s.findViewById(R.id.load_saved)).getChildAt(i);
    }

    @Test
    public void splashLoadsThisAppsSavedLogosOffTheMainThread() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        long a = ContentUris.parseId(row("FF Logo.jpg", null, Color.RED));
        long b = ContentUris.parseId(row("img_5", "Pictures/Logo Maker/", Color.RED));
        long c = ContentUris.parseId(row("FF Logo.jpg", "Pictures/Logo Maker/", Color.RED));
        row("IMG_1.jpg", "DCIM/Camera/", Color.RED);
        // Expected: a, b and c, in insertion order. The camera image and the folder whose name
        // only begins like the app's folder are left out.
        row("img_6", "Pictures/Logo Maker Pro/", Color.RED); // another app's folder
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> LogoStore.savedImages.size() > 2);
        assertNotNull(Media.queried);
        // The query must not have run on the main looper's thread.
        assertNotEquals(Looper.getMainLooper().getThread(), Media.queried);
        long[] ids = LogoStore.savedImages.stream().mapToLong(ContentUris::parseId).toArray();
        assertArrayEquals(new long[]{a, b, c}, ids);
    }

    @Test
    public void noProviderOrNoRowsLeavesTheListEmpty() throws Exception {
        // First with no media provider registered, then with one that has no rows; both must leave
        // the list empty.
        splash();
        assertTrue(LogoStore.savedImages.isEmpty());
        FakeMediaProvider.register();
        splash();
        assertTrue(LogoStore.savedImages.isEmpty());
    }

    @Test
    public void showsOneThumbnailPerLogoAndTheTappedOneLarge() throws Exception {
        // With no saved logos there is no thumbnail at all.
        assertNull(thumb(saved(), 0));
        FakeMediaProvider.register();
        LogoStore.savedImages.addAll(Arrays.asList(row("FF Logo.jpg", null, Color.RED),
                row("FF Logo.jpg", null, Color.BLUE)));
        SavedActivity s = saved();
        // Two entries give exactly two thumbnails.
        assertNull(thumb(s, 2));
        for (int i = 0; i < 2; i++) {
            ImageView t = thumb(s, i);
            // Thumbnails are fixed at 120 × 120 px.
            assertEquals(120, t.getLayoutParams().width);
            assertEquals(120, t.getLayoutParams().height);
            await(() -> t.getDrawable() != null);
            assertNotNull(t.getDrawable());
        }
        thumb(s, 1).performClick();
        assertEquals(LogoStore.savedImages.get(1), s.selectedUri);
        ImageView big = s.findViewById(R.id.show_saved);
        await(() -> big.getDrawable() != null);
        // The large view must decode the second, blue image, which proves the tapped entry is the
        // one shown.
        assertEquals(Color.BLUE, ((BitmapDrawable) big.getDrawable()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void shareSendsTheSelectedLogoThroughAChooser() {
        LogoStore.savedImages.add(Uri.parse("content://media/external/images/media/7"));
        SavedActivity s = saved();
        s.findViewById(R.id.shareLogo).performClick();
        // Sharing before any thumbnail is picked only shows a toast and starts nothing.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
        thumb(s, 0).performClick();
        s.findViewById(R.id.shareLogo).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The chooser's send intent carries the selected entry as its stream.
        assertEquals(LogoStore.savedImages.get(0), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void logoSavedInTheEditorIsListedOnceAfterAStart() throws Exception {
        FakeMediaProvider.register();
        Robolectric.buildActivity(CreateActivity.class).setup();
        // Saving in the editor puts the new logo into the static list at once. The splash's later
        // reload must not list it a second time.
        CreateActivity.saveJpg.performClick();
        Uri logo = LogoStore.savedImages.get(0);
        splash(); // the app started again in the same process
        SavedActivity s = saved();
        assertNull(thumb(s, 1));
        thumb(s, 0).performClick();
        assertEquals(logo, s.selectedUri);
    }

    @Test
    public void bannerLoadsThroughTheAdNetwork() {
        MaxInterstitialAd.fill = true;
        MaxAdView banner = saved().findViewById(R.id.adview);
        // A filled load leaves one child in the saved screen's banner.
        assertEquals(1, banner.getChildCount());
    }
}
