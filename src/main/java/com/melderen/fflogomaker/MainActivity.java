/*
 * Acts as a splash screen: it shows a layout, starts the Mobile Ads setup, starts a data-loading
 * task and, after three seconds, replaces itself with HomePage. Ads setup state lives in the
 * shared MobileAdsSettings instance, so whether this call starts the setup, joins one in progress
 * or just reads the status depends on what earlier callers left there.
 */
package com.melderen.fflogomaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import adclient.AdConfig;
import adclient.BackgroundInitTask;
import adclient.InitCallback;
import adclient.MobileAdsSettings;
import adclient.PooledInitTask;

import adinternal.AdExecutors;
import adinternal.AdFlags;
import adinternal.AdLog;
import adinternal.AdapterCreator;
import adinternal.InitThreadFlags;

import base.BaseActivity;

import callbacks.InitCallbackHolder;

import com.melderen.fflogomaker.activities.HomePage;
import com.melderen.inc.fflogomaker.R;

import data.LoadDataTask;

public final class MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Initialize the Mobile Ads SDK
        InitCallbackHolder initCallbackHolder = new InitCallbackHolder();
        MobileAdsSettings settings = MobileAdsSettings.getInstance();
        // Only the caller that finds both initializing and initialized false claims the setup; a
        // caller arriving mid-setup just queues its holder, and once setup is done only getStatus
        // is called, with its result unused.
        boolean startInitialization = false;
        synchronized (settings.lock) {
            if (settings.initializing) {
                settings.listeners.add(initCallbackHolder);
            } else if (!settings.initialized) {
                settings.initializing = true;
                settings.listeners.add(initCallbackHolder);
                startInitialization = true;
            } else {
                settings.getStatus();
            }
        }
        // The manager setup runs outside settings.lock but under managerLock, after the holder was
        // queued, so it is among the listeners when setup finishes.
        if (startInitialization) {
            synchronized (settings.managerLock) {
                try {
                    settings.ensureManager(this);
                    settings.manager.setInitCallback(new InitCallback(settings));
                    settings.manager.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdFlags.init(this);
                // Choose the thread the initialization runs on
                if ((Boolean) InitThreadFlags.useBackgroundThread.get()
                        && (Boolean) AdConfig.INSTANCE.flags.get(AdFlags.backgroundInit)) {
                    // Both branches off the calling thread need backgroundInit on: with
                    // useBackgroundThread false and useExecutorThread true the pool runs it, and
                    // with backgroundInit off it runs here regardless of the thread flags.
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new BackgroundInitTask(settings, this, initCallbackHolder));
                } else if ((Boolean) InitThreadFlags.useExecutorThread.get()
                        && (Boolean) AdConfig.INSTANCE.flags.get(AdFlags.backgroundInit)) {
                    AdExecutors.pool.execute(new PooledInitTask(settings, this, initCallbackHolder));
                } else {
                    AdLog.info("Initializing on calling thread");
                    settings.initialize(this);
                }
            }
        }

        // Data loading starts on every create, separate from the ads setup, and navigation below
        // does not wait for either.
        new LoadDataTask(this).execute();

        // The no-argument Handler posts to this thread's Looper, which is the main thread in
        // onCreate; finish after startActivity drops the splash so Back does not return to it.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(MainActivity.this, HomePage.class);
            startActivity(intent);
            finish();
        }, 3000);
    }
}
