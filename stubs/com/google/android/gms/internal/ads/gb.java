// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad. Showing it grants the reward, then calls the callback's shown and dismissed
// methods.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestParams;

import app.ui.ads.FullScreenCallback;
import app.ui.ads.load.AdLoadCallback;

public final class gb {
    public final Content c = new Content();
    public final String adUnit;

    public gb(String adUnit) {
        this.adUnit = adUnit;
    }

    public static final class Content {
        public FullScreenCallback s;
    }

    public static void a(Context context, String adUnit, AdRequestParams request, AdLoadCallback callback) {
        AdRequestParams.deliver(callback, new gb(adUnit));
    }

    public void b(Activity activity, Runnable rewardListener) {
        rewardListener.run();
        if (c.s != null) {
            c.s.onAdShowedFullScreenContent();
            c.s.onAdDismissedFullScreenContent();
        }
    }
}
