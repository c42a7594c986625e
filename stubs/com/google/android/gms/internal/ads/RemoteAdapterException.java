// Stand-in for the Google Mobile Ads SDK (not served): a failed call to a remote adapter.
package com.google.android.gms.internal.ads;

public final class RemoteAdapterException extends Exception {
    public RemoteAdapterException(Throwable cause) {
        super(cause);
    }
}
