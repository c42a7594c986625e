// Stand-in for the Google Mobile Ads SDK (not served): the holder of the loaded native ad mapper.
package com.google.android.gms.internal.ads;

public final class MapperHolder {
    public NativeAdMapper mapper;
}
