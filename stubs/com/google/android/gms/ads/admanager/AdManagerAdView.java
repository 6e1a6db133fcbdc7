// Stand-in for Google Mobile Ads' Ad Manager banner view (not served by any registry).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner; there is no ad network, so nothing arrives and the view stays empty. */
    public void loadAd(AdManagerAdRequest request) {
    }
}
