// Stand-in for the Google Mobile Ads SDK (not served): a Binder stub whose transactions go to N3.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class X3_2 extends Binder {
    public X3_2(String descriptor) {
        attachInterface(null, descriptor);
    }

    /** Handles one transaction; false for a code it does not know. */
    public abstract boolean N3(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return N3(code, data, reply);
    }
}
