/*
 * Reloads through CreateActivity's static interstitial, so it needs no reference to a screen
 * instance.
 */
package app.listener;

import com.melderen.inc.fflogomaker.CreateActivity;

/** Action 1 (AdListener's back-off for the create screen): loads CreateActivity's interstitial again. */
public final class SdkRunnable implements Runnable {
    public SdkRunnable(int action) {
    }

    @Override
    public void run() {
        CreateActivity.interstitialAd.loadAd();
    }
}
