// Stand-in for the Google Mobile Ads SDK (not served): the settings manager that holds the init listeners.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingsManager {
    public final List<InitListener> listeners = new ArrayList<>();
    public AdapterCreator adapterCreator;

    public void registerInitListener(InitListener listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void initialize() {
        for (InitListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
