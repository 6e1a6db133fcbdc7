// Stand-in for the AppLovin MAX SDK's entry point (not served by any registry).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private String mediationProvider;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** There is no ad network to set up: on the main thread this marks the SDK initialised and reports it. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // There is no server contact here, unlike the real SDK, which fetches its
            // configuration before reporting initialisation.
            getInstance(context).initialized = true;
            listener.onSdkInitialized();
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }
}
