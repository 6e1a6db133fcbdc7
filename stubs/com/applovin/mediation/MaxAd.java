// Stand-in for the AppLovin MAX SDK's ad handle (not served by any registry).
package com.applovin.mediation;

public class MaxAd {
}
