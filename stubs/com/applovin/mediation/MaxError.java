// Stand-in for the AppLovin MAX SDK's error (not served by any registry).
package com.applovin.mediation;

public class MaxError {
}
