/*
 * Launch screen: selects the max mediation provider before initializing the AppLovin SDK and
 * starts LoadDataTask. After 3000 ms it runs ActivityRunnable(this, 11) on a fixed timer that does
 * not wait for the task or the SDK init to finish.
 */
package com.melderen.inc.fflogomaker;

import data.LoadDataTask;

import sdk.SdkInitCallback;

import android.os.Bundle;
import android.os.Handler;

import app.listener.ActivityRunnable;

import com.applovin.sdk.AppLovinSdk;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_main);

        // 1. Initialize AppLovin SDK
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitCallback(24));

        // 2. Start the background task and continue after three seconds
        new LoadDataTask(this).execute();
        new Handler().postDelayed(new ActivityRunnable(this, 11), 3000);
    }
}
