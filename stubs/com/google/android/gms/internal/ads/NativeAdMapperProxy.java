// Stand-in for the Google Mobile Ads SDK (not served): the proxy to a native ad mapper in another process.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class NativeAdMapperProxy implements NativeAdMapper {
    public final IBinder remote;

    public NativeAdMapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
