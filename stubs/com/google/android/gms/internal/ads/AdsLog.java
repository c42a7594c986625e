// Stand-in for the Google Mobile Ads SDK (not served): its logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
