// Stand-in for Google Mobile Ads' initialisation state (not served by any registry).
package adclient;

import android.content.Context;
import android.os.RemoteException;

import adinternal.AdapterCreator;
import callbacks.InitCallbackHolder;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettings {
    private static final MobileAdsSettings INSTANCE = new MobileAdsSettings();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** Holders waiting for initialisation to finish; guarded by lock. */
    public final List<InitCallbackHolder> listeners = new ArrayList<>();
    public Manager manager;

    public static MobileAdsSettings getInstance() {
        return INSTANCE;
    }

    /** Whether initialisation has finished. */
    public boolean getStatus() {
        synchronized (lock) {
            return initialized;
        }
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new Manager();
        }
    }

    /** With no ad network there are no adapters to start: finishes and tells the queued holders. */
    public void initialize(Context context) {
        synchronized (lock) {
            initialized = true;
            initializing = false;
            for (InitCallbackHolder holder : listeners) {
                holder.done = true;
            }
            listeners.clear();
        }
    }

    /** The SDK's settings manager, holding what it is given. */
    public static final class Manager {
        public InitCallback initCallback;
        public AdapterCreator adapterCreator;

        public void setInitCallback(InitCallback callback) {
            initCallback = callback;
        }

        public void setAdapterCreator(AdapterCreator creator) {
            adapterCreator = creator;
        }
    }
}
