/*
 * Robolectric tests for the home screen: its create, saved, share, rate, disclaimer and privacy
 * buttons, the back dialog, the storage permission request made through Dexter, the banner, and
 * the interstitial's retry timing. home() grants storage before building the screen, so no
 * permission request is started unless a test revokes it. reset() runs before and after every test
 * and clears the ad fill switch and Dexter's static instance. The main looper is paused, so
 * idle(ms) advances the clock and runs what falls due, which is how ad loads and retries are
 * timed.
 */
package com.melderen.inc.fflogomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        MaxInterstitialAd.fill = false;
        // Dexter keeps its instance in a static field. Clearing it keeps a request from one test
        // from carrying over to the next.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    private HomePage home() {
        // Granted before building, so the screen's check finds the permission held and nothing is
        // started for it.
        shadowOf(app).grantPermissions(STORAGE);
        return Robolectric.buildActivity(HomePage.class).setup().get();
    }

    private static void idle(long millis) {
        // Advances the paused looper's clock by millis and runs every task due by then; 0 runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertView(String uri) {
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getDataString());
    }

    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /** Create and Saved start their screens; the interstitial shows (and the next loads) only when ready. */
    @Test
    public void createAndSaved() {
        MaxInterstitialAd.fill = true;
        HomePage h = home();
        idle(0);
        // With an ad ready, Create starts the editor and shows the ad, which leaves it unready
        // until the next load runs.
        h.createButton.performClick();
        assertStarted(CreateActivity.class);
        assertFalse(h.interstitialAd.isReady());
        idle(0);
        assertTrue(h.interstitialAd.isReady());
        MaxInterstitialAd.fill = false;
        // With fill off, Saved uses up the ready ad, and the load that follows fails and counts
        // one retry.
        h.savedButton.performClick();
        assertStarted(SavedActivity.class);
        assertFalse(h.interstitialAd.isReady());
        idle(0);
        assertEquals(1, h.retryAttempt);
        // No ad is ready, so Create only starts the screen and the retry count stays at 1.
        h.createButton.performClick();
        assertStarted(CreateActivity.class);
        idle(0);
        assertEquals(1, h.retryAttempt);
    }

    @Test
    public void share() {
        home().shareButton.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose one", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("3D Logo Maker", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The message ends with the store page for this app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void rate() {
        HomePage h = home();
        h.rateButton.performClick();
        assertView("market://details?id=" + app.getPackageName());
        // From here on, starting an activity that nothing resolves throws, so the second tap takes
        // the fallback toast. The toast text starts with a space.
        shadowOf(app).checkActivities(true);
        h.rateButton.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disclaimer() {
        HomePage h = home();
        h.disclaimerButton.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Desclaimer!", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString()
                .startsWith("If any of content used in this application belongs to you!"));
        ImageView icon = d.findViewById(android.R.id.icon);
        assertEquals(android.R.drawable.ic_dialog_alert, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Button ok = d.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(h.getText(android.R.string.ok).toString(), ok.getText().toString());
        ok.performClick();
        idle(0);
        assertFalse(d.isShowing());
    }

    @Test
    public void privacy() {
        home().privacyButton.performClick();
        assertView("https://privacy-policy.example/home");
    }

    /** Back: the exit dialog; visit/image open the store, or the web page without a store app; exit leaves. */
    @Test
    public void back() {
        HomePage h = home();
        h.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The market and web addresses share the same details path, so only their scheme parts
        // differ.
        String page = "details?id=" + app.getPackageName(), web = "https://play.google.com/store/apps/" + page;
        d.findViewById(R.id.visit).performClick();
        assertView("market://" + page);
        // After this, only the registered browser resolves, and only https, so the image tap falls
        // back to the web page.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, https);
        d.findViewById(R.id.imageView3).performClick();
        assertView(web);
        assertFalse(h.isFinishing());
        d.findViewById(R.id.exit).performClick();
        assertTrue(h.isFinishing());
    }

    /** Storage permission through Dexter: granted goes on; a rationale continues the request; denied is told. */
    @Test
    public void storagePermission() {
        home();
        // Granted at launch, so no activity is started.
        assertNull(next());
        shadowOf(app).denyPermissions(STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        // With storage denied and a rationale requested, a new home screen launches Dexter's
        // request activity.
        DexterActivity request = request();
        assertArrayEquals(STORAGE, shadowOf(request).getLastRequestedPermission().requestedPermissions);
        // 0 is PERMISSION_GRANTED, so after the rationale the request goes on and ends granted,
        // with no toast.
        request.onRequestPermissionsResult(42, STORAGE, new int[]{0, 0});
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        // Without a rationale, both permissions denied (−1) must produce the storage toast.
        request().onRequestPermissionsResult(42, STORAGE, new int[]{-1, -1});
        assertEquals("Storage permission is needed to save logos", ShadowToast.getTextOfLatestToast());
    }

    private DexterActivity request() {
        Robolectric.buildActivity(HomePage.class).setup();
        // The intent the home screen just started is used to build Dexter's request activity, so
        // the test can answer it directly.
        return Robolectric.buildActivity(DexterActivity.class, next()).setup().get();
    }

    @Test
    public void bannerLoadsAndRefreshes() {
        MaxInterstitialAd.fill = true;
        MaxAdView banner = home().findViewById(R.id.adview);
        // The banner holds one child after a filled load.
        assertEquals(1, banner.getChildCount());
        MaxInterstitialAd.fill = false;
        idle(30000);
        // With fill off, the refresh 30 s later leaves the banner empty.
        assertEquals(0, banner.getChildCount());
    }

    /** Failed loads retry after 2, 4 … 64 s, counted; a load resets the count; hidden or failed display loads the next. */
    @Test
    public void interstitialRetriesAndReloads() {
        HomePage h = home();
        idle(0);
        for (int i = 1; i <= 7; i++) {
            assertEquals(i, h.retryAttempt);
            // Retry i waits 1000 << min(6, i) ms: 2 s, 4 s … 64 s, staying at 64 s for i = 7. The
            // count must not change 100 ms early and must rise at the exact delay.
            idle((1000L << Math.min(6, i)) - 100);
            assertEquals(i, h.retryAttempt);
            idle(100);
        }
        assertEquals(8, h.retryAttempt);
        MaxInterstitialAd.fill = true;
        // With fill on, the retry due after 64 s loads and resets the count to 0.
        idle(64000);
        assertEquals(0, h.retryAttempt);
        MaxInterstitialAd.fill = false;
        // The first show uses up the loaded ad and the second finds none ready. Both start a load,
        // and both fail, which brings the count to 2.
        h.interstitialAd.showAd();
        h.interstitialAd.showAd();
        idle(0);
        assertEquals(2, h.retryAttempt);
    }
}
