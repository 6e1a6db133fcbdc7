// Stand-in for Google Mobile Ads' initialisation callback (not served by any registry).
package adclient;

public final class InitCallback {
    public final MobileAdsSettings settings;

    public InitCallback(MobileAdsSettings settings) {
        this.settings = settings;
    }
}
