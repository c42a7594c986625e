// Stand-in for the Google Mobile Ads SDK (not served): its initializer, which marks the SDK initialized and tells the listener.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

public final class MobileAdsInitializer {
    private static MobileAdsInitializer instance;
    public final Object stateLock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Object manager;
    public Object requestConfiguration = new adrequest.RequestSettings();

    public static synchronized MobileAdsInitializer getInstance() {
        if (instance == null) {
            instance = new MobileAdsInitializer();
        }
        return instance;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new AdsSettingsManager();
        }
    }

    public void initializeSdk(Context context) {
        ((AdsSettingsManager) manager).initialize();
    }
}
