// Stand-in for the Google Mobile Ads SDK (not served): the ad load listener, which records what the adapter reports.
package com.google.android.gms.internal.ads;

import adsclient.AdErrorParcel;

public final class xl {
    public int loaded;
    public String failureMessage;
    public int failureCode;
    public AdErrorParcel error;

    public void m() {
        loaded++;
    }

    public void L2(String message, int code) {
        failureMessage = message;
        failureCode = code;
    }

    public void H0(AdErrorParcel error) {
        this.error = error;
    }
}
