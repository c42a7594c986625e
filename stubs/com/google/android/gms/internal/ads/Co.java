// Stand-in for the Google Mobile Ads SDK (not served): a failed call to a remote adapter.
package com.google.android.gms.internal.ads;

public final class Co extends Exception {
    public Co(Throwable cause) {
        super(cause);
    }
}
