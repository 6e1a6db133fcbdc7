package com.melderen.inc.fflogomaker;

import data.LoadDataTask;

import callback.SdkInitCallback;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.d_2;

import com.applovin.sdk.AppLovinSdk;

import d.m_2;

public final class MainActivity extends m_2 {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_main);

        // 1. Initialize AppLovin SDK
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The mediation provider is set on the instance before initializeSdk, so initialization
        // sees it.
        AppLovinSdk.initializeSdk(this, new SdkInitCallback(24));

        // 2. Start the background task and continue after three seconds
        new LoadDataTask(this).execute();
        // Runs 3000 ms after onCreate, whether or not LoadDataTask has finished.
        new Handler().postDelayed(new d_2(this, 11), 3000);
    }
}
