// Stand-in for Google Mobile Ads' internal executors (not served by any registry).
package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor pool = Executors.newCachedThreadPool();
}
