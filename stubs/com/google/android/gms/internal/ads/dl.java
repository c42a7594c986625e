// Stand-in for the Google Mobile Ads SDK (not served): the holder of a mediation adapter (b) and its callback (c).
package com.google.android.gms.internal.ads;

public final class dl {
    public Object b;
    public Object c;
}
