// Stand-in for the AppLovin MAX SDK's banner view (not served by any registry).
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxAdView extends FrameLayout {
    private static final long REFRESH_MILLIS = 30000;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a placeholder banner when MaxInterstitialAd.fill serves ads, otherwise nothing. */
    public void loadAd() {
        // The real view fetches over the network and tells its listener; this shows a placeholder.
        removeAllViews();
        if (MaxInterstitialAd.fill) {
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            addView(banner);
        }
    }

    /** Reloads every 30 s while attached: a detached view holds its posts back. */
    public void startAutoRefresh() {
        postDelayed(this::refresh, REFRESH_MILLIS);
    }

    private void refresh() {
        loadAd();
        startAutoRefresh();
    }
}
