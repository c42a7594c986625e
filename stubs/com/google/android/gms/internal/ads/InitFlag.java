// Stand-in for the Google Mobile Ads SDK (not served): two flags choosing the initialization thread; both off, so it runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class InitFlag {
    public static final InitFlag BACKGROUND = new InitFlag(Boolean.FALSE);
    public static final InitFlag SECOND_BACKGROUND = new InitFlag(Boolean.FALSE);
    public final Object value;

    public InitFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
