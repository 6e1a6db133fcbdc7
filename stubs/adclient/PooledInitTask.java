// Stand-in for Google Mobile Ads' initialisation task run on the pooled executor (not served by any registry).
package adclient;

import android.content.Context;

import callbacks.InitCallbackHolder;

public final class PooledInitTask extends BackgroundInitTask {
    public PooledInitTask(MobileAdsSettings settings, Context context, InitCallbackHolder holder) {
        super(settings, context, holder);
    }
}
