// Stand-in for the AppLovin MAX SDK's interstitial ad (not served by any registry).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    /** False: there is no ad network and every load fails. A test may set it to have ads served. */
    public static boolean fill;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Reports the result later on the main thread, like a load over the network. */
    public void loadAd() {
        handler.post(() -> {
            if (fill) {
                ad = new MaxAd();
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows the loaded ad, which the user closes at once; an ad is shown only once. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            listener.onAdDisplayFailed(new MaxAd(), new MaxError());
            return;
        }
        ad = null;
        // Displayed and hidden fire together with nothing on screen, whereas the real ad opens
        // full screen and reports hidden only when the user closes it.
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }
}
