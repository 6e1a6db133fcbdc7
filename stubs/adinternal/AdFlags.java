// Stand-in for Google Mobile Ads' internal flag keys (not served by any registry).
package adinternal;

import android.content.Context;

import adclient.AdConfig;

public final class AdFlags {
    public static final String backgroundInit = "backgroundInit";

    /** Supplies the defaults for flags not set yet: initialisation stays on the calling thread. */
    public static void init(Context context) {
        AdConfig.INSTANCE.flags.putIfAbsent(backgroundInit, false);
    }
}
