// Stand-in for the Google Mobile Ads interstitial helper (not served by any registry).
package helpers;

import android.app.Activity;

public final class InterstitialAdManager {
    public InterstitialAdManager(Activity activity) {
    }

    /** There is no ad network, so nothing loads. */
    public void loadAd() {
    }

    /** Shows the loaded ad; as nothing loads, nothing shows. */
    public void showAd() {
    }
}
