// Stand-in for the Google Mobile Ads SDK (not served): the native ad mapper interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface NativeAdMapper extends IInterface {
}
