// Stand-in for Google Mobile Ads' initialisation task run on the background thread (not served by any registry).
package adclient;

import android.content.Context;

import callbacks.InitCallbackHolder;

public class BackgroundInitTask implements Runnable {
    private final MobileAdsSettings settings;
    private final Context context;

    /** The holder is already queued on settings.listeners, which initialize tells. */
    public BackgroundInitTask(MobileAdsSettings settings, Context context, InitCallbackHolder holder) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.initialize(context);
    }
}
