// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad. Showing it grants the reward, then calls the callback's shown and dismissed
// methods.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestParams;

import app.ui.ads.FullScreenCallback;
import app.ui.ads.load.AdLoadCallback;

public final class RewardedAd {
    public final Callbacks callbacks = new Callbacks();
    public final String adUnit;

    public RewardedAd(String adUnit) {
        this.adUnit = adUnit;
    }

    public static final class Callbacks {
        public FullScreenCallback fullScreenCallback;
    }

    public static void load(Context context, String adUnit, AdRequestParams request, AdLoadCallback callback) {
        AdRequestParams.deliver(callback, new RewardedAd(adUnit));
    }

    public void show(Activity activity, Runnable rewardListener) {
        rewardListener.run();
        if (callbacks.fullScreenCallback != null) {
            callbacks.fullScreenCallback.onAdShowedFullScreenContent();
            callbacks.fullScreenCallback.onAdDismissedFullScreenContent();
        }
    }
}
