// Stand-in for the Google Mobile Ads SDK (not served): the holder of a mediation adapter and its load listener.
package com.google.android.gms.internal.ads;

public final class AdapterHolder {
    public Object adapter;
    public Object listener;
}
