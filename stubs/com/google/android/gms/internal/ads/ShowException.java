// Stand-in for the Google Mobile Ads SDK (not served): the error of an ad that could not be shown.
package com.google.android.gms.internal.ads;

public final class ShowException extends Exception {
    public ShowException(Throwable cause) {
        super(cause);
    }
}
