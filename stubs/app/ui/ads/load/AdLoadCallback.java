// Stand-in for the Google Mobile Ads SDK (not served): the callback of an ad load.
package app.ui.ads.load;

import app.ui.ads.LoadError;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadError error) {
    }
}
