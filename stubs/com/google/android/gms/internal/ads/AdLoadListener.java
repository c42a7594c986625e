// Stand-in for the Google Mobile Ads SDK (not served): the ad load listener, which records what the adapter reports.
package com.google.android.gms.internal.ads;

import adsclient.AdErrorParcel;

public final class AdLoadListener {
    public int loaded;
    public String failureMessage;
    public int failureCode;
    public AdErrorParcel error;

    public void onAdLoaded() {
        loaded++;
    }

    public void onAdFailedToLoad(String message, int code) {
        failureMessage = message;
        failureCode = code;
    }

    public void onAdFailedToLoad(AdErrorParcel error) {
        this.error = error;
    }
}
