// Stand-in for the Google Mobile Ads SDK (not served): an interstitial ad. Showing it calls the callback's shown and dismissed methods.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestParams;

import app.ui.ads.FullScreenCallback;
import app.ui.ads.load.AdLoadCallback;

public final class InterstitialAd {
    public final String adUnit;
    public FullScreenCallback fullScreenCallback;

    public InterstitialAd(String adUnit) {
        this.adUnit = adUnit;
    }

    public static void load(Context context, String adUnit, AdRequestParams request, AdLoadCallback callback) {
        AdRequestParams.deliver(callback, new InterstitialAd(adUnit));
    }

    public void show(Activity activity) {
        if (fullScreenCallback != null) {
            fullScreenCallback.onAdShowedFullScreenContent();
            fullScreenCallback.onAdDismissedFullScreenContent();
        }
    }
}
