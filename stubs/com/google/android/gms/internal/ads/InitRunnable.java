// Stand-in for the Google Mobile Ads SDK (not served): a task that initializes the SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.MobileAdsInitializer;

public class InitRunnable implements Runnable {
    public final MobileAdsInitializer initializer;
    public final int kind;
    public final Context context;

    public InitRunnable(MobileAdsInitializer initializer, int kind, Context context) {
        this.initializer = initializer;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeSdk(context);
    }
}
