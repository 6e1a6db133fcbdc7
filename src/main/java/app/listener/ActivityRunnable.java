/*
 * Screens post this to run later. run branches on action, and any value other than 10 takes the
 * path to the home screen.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;

import com.melderen.inc.fflogomaker.HomePage;

/**
 * Delayed work of a screen. Action 10 loads the home screen's interstitial again (AdListener's
 * back-off); 11 leaves the splash screen for the home screen.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity host;
    public final int action;

    public ActivityRunnable(Activity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 10) {
            ((HomePage) host).interstitialAd.loadAd();
            return;
        }
        host.startActivity(new Intent(host, HomePage.class));
        // Finishing after the start takes the splash off the back stack, so back does not return
        // to it.
        host.finish();
    }
}
