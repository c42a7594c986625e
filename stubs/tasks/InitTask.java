// Stand-in for the Google Mobile Ads SDK (not served): a task that initializes the SDK.
package tasks;

import android.content.Context;

import adsclient.MobileAdsInitializer;

import com.google.android.gms.internal.ads.InitRunnable;

public final class InitTask extends InitRunnable {
    public InitTask(MobileAdsInitializer initializer, int kind, Context context) {
        super(initializer, kind, context);
    }
}
