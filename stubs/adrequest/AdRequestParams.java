// Stand-in for the Google Mobile Ads SDK (not served): an ad request. Loads succeed unless a test sets loadFailure.
package adrequest;

import android.os.Handler;
import android.os.Looper;

import app.ui.ads.LoadError;
import app.ui.ads.load.AdLoadCallback;

import builders.RequestBuilder;

public final class AdRequestParams {
    public static LoadError loadFailure;
    public final RequestBuilder builder;

    public AdRequestParams(RequestBuilder builder) {
        this.builder = builder;
    }

    /** Hands the loaded ad, or the test's failure, to the callback on the main thread. */
    public static void deliver(AdLoadCallback callback, Object ad) {
        LoadError failure = loadFailure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                callback.onAdFailedToLoad(failure);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
