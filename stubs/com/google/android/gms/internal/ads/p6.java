// Stand-in for the Google Mobile Ads SDK (not served): two flags choosing the initialization thread; both off, so it runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class p6 {
    public static final p6 a = new p6(Boolean.FALSE);
    public static final p6 b = new p6(Boolean.FALSE);
    public final Object value;

    public p6(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
