// Stand-in for the AppLovin MAX SDK's entry point (not served by any registry).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    /** There is no ad network to set up, so this only reports, on the main thread, that it is done. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSdkInitialized);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }
}
