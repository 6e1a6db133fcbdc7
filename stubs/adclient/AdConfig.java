// Stand-in for Google Mobile Ads' internal flag store (not served by any registry).
package adclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    /** Flag values by key; AdFlags.init supplies the defaults. */
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();
}
