// Stand-in for the Google Mobile Ads SDK (not served): a rewarded video adapter: its remote side (a) and its
// immersive mode.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.WrappedObject;

public final class Io {
    /** The remote adapter. */
    public interface Remote {
        void s3(WrappedObject context) throws RemoteException;

        void a0() throws RemoteException;
    }

    public final Remote a;
    public boolean immersiveMode;

    public Io(Remote remote) {
        this.a = remote;
    }

    public void b(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }
}
