// Stand-in for Google Mobile Ads' thread-choice flags (not served by any registry).
package adinternal;

import java.util.concurrent.atomic.AtomicBoolean;

/** Both off by default, so initialisation runs on the calling thread. */
public final class InitThreadFlags {
    public static final AtomicBoolean useBackgroundThread = new AtomicBoolean();
    public static final AtomicBoolean useExecutorThread = new AtomicBoolean();
}
