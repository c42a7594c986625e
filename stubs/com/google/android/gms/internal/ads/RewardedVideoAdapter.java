// Stand-in for the Google Mobile Ads SDK (not served): a rewarded video adapter: its remote side and its
// immersive mode.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.WrappedObject;

public final class RewardedVideoAdapter {
    /** The remote adapter. */
    public interface Remote {
        void showVideo(WrappedObject context) throws RemoteException;

        void showVideo() throws RemoteException;
    }

    public final Remote remote;
    public boolean immersiveMode;

    public RewardedVideoAdapter(Remote remote) {
        this.remote = remote;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }
}
