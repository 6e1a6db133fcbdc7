/*
 * Reacts to AppLovin MAX ad callbacks for one of two screens, and the action code picks the
 * screen: 0 uses the interstitial in CreateActivity's static field, and any other value uses the
 * interstitial field of the host cast to HomePage. A failed load raises the host's retryAttempt
 * counter and posts a delayed retry on a Handler. A successful load sets the counter back to 0, so
 * the backoff starts over after each success. When a shown ad is hidden or fails to display, the
 * same interstitial is loaded again, and the other callbacks only null-check their argument.
 */
package app.listener;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.melderen.inc.fflogomaker.CreateActivity;
import com.melderen.inc.fflogomaker.HomePage;

import kotlin.jvm.internal.Intrinsics;
import ui.AdHost;

import java.util.concurrent.TimeUnit;

public final class AdListener implements MaxAdViewAdListener {
    /**
     * Chooses the branch in every callback. With 0, load results cast host to CreateActivity and
     * the display callbacks read CreateActivity's static interstitial. Any other value casts host
     * to HomePage, which throws ClassCastException if host is a different type.
     */
    public final int action;
    /**
     * Holds the screen whose retryAttempt counter this listener changes, and for non-zero actions
     * also the interstitial it reloads. It is always cast to a concrete screen class and never
     * used through AdHost itself.
     */
    public final AdHost host;

    public AdListener(AdHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                Intrinsics.checkNotNullParameter(maxError, "maxError");
                // Action 0 takes the interstitial from a static field, not from host. checkNotNull
                // throws NullPointerException if that field is still null.
                MaxInterstitialAd maxInterstitialAd = CreateActivity.interstitialAd;
                Intrinsics.checkNotNull(maxInterstitialAd);
                // Starts a new load straight after the display failure, so a later show call can
                // find a ready ad.
                maxInterstitialAd.loadAd();
                break;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                Intrinsics.checkNotNullParameter(maxError, "maxError");
                MaxInterstitialAd maxInterstitialAd2 = ((HomePage)host).interstitialAd;
                Intrinsics.checkNotNull(maxInterstitialAd2);
                maxInterstitialAd2.loadAd();
                break;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
        }
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                break;
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                // Loads the next ad as soon as the shown one closes. Both branches do the same as
                // in onAdDisplayFailed, each with its own interstitial.
                MaxInterstitialAd maxInterstitialAd = CreateActivity.interstitialAd;
                Intrinsics.checkNotNull(maxInterstitialAd);
                maxInterstitialAd.loadAd();
                break;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                MaxInterstitialAd maxInterstitialAd2 = ((HomePage)host).interstitialAd;
                Intrinsics.checkNotNull(maxInterstitialAd2);
                maxInterstitialAd2.loadAd();
                break;
        }
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        // Copies the fields into locals. Both branches then work only through these locals.
        int action = this.action;
        AdHost host = this.host;
        int i;
        long delayMillis;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                Intrinsics.checkNotNullParameter(maxError, "maxError");
                CreateActivity createActivity = (CreateActivity) host;
                // retryAttempt counts consecutive failed loads; onAdLoaded resets it to 0.
                i = createActivity.retryAttempt + 1;
                createActivity.retryAttempt = i;
                // retry after 2^attempts seconds, capped at 2^6 seconds
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, (double) Math.min(6, i)));
                // new Handler() binds to the Looper of the calling thread, so this callback must
                // arrive on a thread that has one, as the main thread does. Otherwise the
                // constructor throws.
                new Handler().postDelayed(new SdkRunnable(1), delayMillis);
                break;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                Intrinsics.checkNotNullParameter(maxError, "maxError");
                HomePage homePage = (HomePage)host;
                // retryAttempt counts consecutive failed loads here and uses the same backoff as
                // action 0.
                i = homePage.retryAttempt + 1;
                homePage.retryAttempt = i;
                // retry after 2^attempts seconds, capped at 2^6 seconds
                delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, (double) Math.min(6, i)));
                // Unlike action 0, the delayed task here is given the HomePage instance itself.
                new Handler().postDelayed(new ActivityRunnable(homePage, 10), delayMillis);
                break;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        int action = this.action;
        AdHost host = this.host;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                ((CreateActivity) host).retryAttempt = 0;
                break;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                ((HomePage)host).retryAttempt = 0;
                break;
        }
    }
}
