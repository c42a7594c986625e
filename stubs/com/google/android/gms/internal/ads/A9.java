// Stand-in for the Google Mobile Ads SDK (not served): its logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class A9 {
    public static void l(String message) {
        Log.i("Ads", message);
    }

    public static void r(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
