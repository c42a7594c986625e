package com.google.android.gms.internal.ads;

import adsclient.AdErrorParcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binder stub answering to the descriptor passed to super; N3 dispatches on the transaction code.
 */
public final class Il extends X3_2 implements t9 {

    public final dl s;
    public final ul t;

    public Il(ul mapperHolder, dl callbackHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        this.t = mapperHolder;
        this.s = callbackHolder;
    }

    // 1: native ad mapper received, 2: failure message, 3: failure parcel.
    @Override
    public final boolean N3(int i, Parcel parcel, Parcel parcel2) {
        d9 mapper;
        switch (i) {
            case 1:
                IBinder readStrongBinder = parcel.readStrongBinder();
                mapper = null;
                // A null binder leaves the mapper null, and it is still stored and the callback
                // still fires.
                if (readStrongBinder != null) {
                    // A local interface means the sender is in this process, so it is used
                    // directly instead of through the c9 proxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
                    if (queryLocalInterface instanceof d9) {
                        mapper = (d9) queryLocalInterface;
                    } else {
                        mapper = new c9(readStrongBinder);
                    }
                }
                Y3_2.b(parcel);
                // The mapper is stored before m() is called, so the listener can read it when
                // notified.
                this.t.d = mapper;
                ((xl) this.s.c).m();
                break;
            case 2:
                String readString = parcel.readString();
                Y3_2.b(parcel);
                ((xl) this.s.c).L2(readString, 0);
                break;
            case 3:
                Parcelable.Creator<AdErrorParcel> creator = AdErrorParcel.CREATOR;
                AdErrorParcel error = (AdErrorParcel) Y3_2.a(parcel, creator);
                Y3_2.b(parcel);
                // Parcel failures go through q, the same path as direct callers.
                q(error);
                break;
            // Unknown codes return false without writing a reply.
            default:
                return false;
        }
        // A reply header is written only for handled codes.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void q(AdErrorParcel error) {
        ((xl) this.s.c).H0(error);
    }
}
