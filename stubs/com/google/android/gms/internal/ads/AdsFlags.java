// Stand-in for the Google Mobile Ads SDK (not served): the flag registry, and the key of the background-initialization flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    public static final Object BACKGROUND_INIT = new Object();
    public static Context context;

    public static void initialize(Context flagContext) {
        context = flagContext.getApplicationContext();
    }
}
