/*
 * Robolectric tests for the screens around the editor: the splash screen's ads start-up,
 * saved-logo loading and timed move to the home page, the home menu with its permission request,
 * and the saved-logos screen. Ads and logo state sit in static singletons, so reset clears every
 * flag and list before and after each test. until polls in real time for about two seconds while
 * idling the main looper, which lets background threads finish and post their results back.
 */
package com.melderen.fflogomaker;

import static android.Manifest.permission.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adclient.*;
import adinternal.*;
import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import com.karumi.dexter.DexterActivity;
import com.melderen.fflogomaker.activities.*;
import data.LogoStore;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import testing.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MobileAdsSettings ads = MobileAdsSettings.getInstance();

    @Before
    @After
    public void reset() {
        ads.initialized = ads.initializing = false;
        ads.listeners.clear();
        InitThreadFlags.useBackgroundThread.set(false);
        InitThreadFlags.useExecutorThread.set(false);
        AdConfig.INSTANCE.flags.clear();
        LogoStore.savedImages.clear();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * At most 200 rounds of a 10 ms sleep plus a looper idle, after which the condition must hold.
     */
    private static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Counts log lines under the Ads tag that contain the text, which tells which thread ran the
     * start-up.
     */
    private static long logs(String text) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.contains(text)).count();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void splashInitialisesAdsLoadsLogosAndOpensHome() throws Exception {
        FakeMediaProvider.register();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "FF Logo 1");
        Uri logo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Taken before start so the delay is measured from launch: idling to t + 2999 must leave
        // the splash open, and one more millisecond must start HomePage and finish it, so the
        // delay is 3000 ms.
        long t = SystemClock.uptimeMillis();
        MainActivity a = start(MainActivity.class);
        assertTrue(ads.initialized);
        until(() -> LogoStore.savedImages.contains(logo));
        idle(t + 2999 - SystemClock.uptimeMillis());
        assertFalse(a.isFinishing());
        idle(1);
        assertEquals(HomePage.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void adsInitQueuesLaterCallersAndPicksThreadByFlags() throws Exception {
        // While another start-up is in progress, a new caller is only queued as a listener and
        // nothing is marked initialized.
        ads.initializing = true;
        start(MainActivity.class);
        assertEquals(1, ads.listeners.size());
        assertFalse(ads.initialized);
        ads.initializing = false;
        ads.listeners.clear();
        // Thread flags without backgroundInit: calling thread.
        InitThreadFlags.useBackgroundThread.set(true);
        InitThreadFlags.useExecutorThread.set(true);
        start(MainActivity.class);
        assertTrue(ads.initialized);
        // Once initialized, a further start neither queues a listener nor logs another start-up.
        start(MainActivity.class);
        assertTrue(ads.listeners.isEmpty());
        assertEquals(1, logs("calling thread"));
        // With backgroundInit on, start-up leaves the calling thread, so the test waits for
        // getStatus and sees one bg thread log.
        AdConfig.INSTANCE.flags.put(AdFlags.backgroundInit, true);
        ads.initialized = false;
        start(MainActivity.class);
        until(ads::getStatus);
        assertEquals(1, logs("bg thread"));
        ads.initialized = false;
        // With the background thread flag off and backgroundInit still on, start-up still
        // completes but raises neither log count.
        InitThreadFlags.useBackgroundThread.set(false);
        start(MainActivity.class);
        until(ads::getStatus);
        assertEquals(1, logs("bg thread"));
        assertEquals(1, logs("calling thread"));
    }

    @Test
    public void homeMenuPermissionAndAds() {
        HomePage h = start(HomePage.class);
        // Dexter asks in its own activity; both are denied.
        Activity dx = Robolectric.buildActivity(DexterActivity.class, next(h)).setup().get();
        // The request must list read then write storage in that order; -1 in the results marks
        // each one denied.
        var asked = shadowOf(dx).getLastRequestedPermission();
        assertEquals(asList(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), asList(asked.requestedPermissions));
        dx.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle(0);
        assertEquals("Storage permission is needed to save logos", ShadowToast.getTextOfLatestToast());
        h.createButton.performClick();
        assertEquals(CreateActivity.class.getName(), next(h).getComponent().getClassName());
        h.savedButton.performClick();
        assertEquals(SavedActivity.class.getName(), next(h).getComponent().getClassName());
        h.shareButton.performClick();
        Intent share = next(h).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share action wraps its intent in a chooser, and the shared text ends with the
        // package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        h.privacyButton.performClick();
        assertEquals("https://privacy-policy.example/home", next(h).getDataString());
        // From here, starting an intent that no activity handles fails, which is what makes rate
        // show its toast.
        shadowOf(app).checkActivities(true);
        h.rateButton.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        h.disclaimerButton.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(d.isShowing());
    }

    /**
     * Seeds two saved uris; thumbnails and the large view load asynchronously, so until waits for
     * each drawable, and sharing then sends the selected second uri as the stream inside a
     * chooser.
     */
    @Test
    public void savedShowsSelectsAndSharesALogo() throws Exception {
        String res = "android.resource://" + app.getPackageName() + "/drawable/bg_";
        Uri second = Uri.parse(res + 2);
        LogoStore.savedImages.addAll(asList(Uri.parse(res + 1), second));
        SavedActivity s = start(SavedActivity.class);
        assertEquals(2, s.savedLogosContainer.getChildCount());
        until(() -> ((ImageView) s.savedLogosContainer.getChildAt(1)).getDrawable() != null);
        s.savedLogosContainer.getChildAt(1).performClick();
        until(() -> s.savedImageView.getDrawable() != null);
        s.shareLogoView.performClick();
        assertEquals(second, next(s).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
