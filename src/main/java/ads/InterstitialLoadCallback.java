package ads;

import android.app.Activity;

import app.ui.ads.LoadError;
import app.ui.ads.load.AdLoadCallback;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial for the choice that DialogHelper shows; a failed load clears it.
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
    public static InterstitialAd interstitialAd;
    public final int kind;
    public final Activity activity;

    public InterstitialLoadCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        interstitialAd = (InterstitialAd) ad;
    }
}
