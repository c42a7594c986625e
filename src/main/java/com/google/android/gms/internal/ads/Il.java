package com.google.android.gms.internal.ads;

import adsclient.AdErrorParcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binder stub answering to the descriptor passed to super; dispatchTransaction
 * dispatches on the transaction code.
 */
public final class Il extends BinderStub implements NativeCallback {

    public final AdapterHolder callbackHolder;
    public final MapperHolder mapperHolder;

    public Il(MapperHolder mapperHolder, AdapterHolder callbackHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        this.mapperHolder = mapperHolder;
        this.callbackHolder = callbackHolder;
    }

    // 1: native ad mapper received, 2: failure message, 3: failure parcel.
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        NativeAdMapper mapper;
        switch (code) {
            case 1:
                IBinder readStrongBinder = parcel.readStrongBinder();
                mapper = null;
                // A null binder leaves the mapper null, and it is still stored and the callback
                // still fires.
                if (readStrongBinder != null) {
                    // A local interface means the sender is in this process, so it is used
                    // directly instead of through the NativeAdMapperProxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
                    if (queryLocalInterface instanceof NativeAdMapper) {
                        mapper = (NativeAdMapper) queryLocalInterface;
                    } else {
                        mapper = new NativeAdMapperProxy(readStrongBinder);
                    }
                }
                ParcelReader.enforceNoDataAvail(parcel);
                // The mapper is stored before onAdLoaded() is called, so the listener can read it when
                // notified.
                this.mapperHolder.mapper = mapper;
                ((AdLoadListener) this.callbackHolder.listener).onAdLoaded();
                break;
            case 2:
                String readString = parcel.readString();
                ParcelReader.enforceNoDataAvail(parcel);
                ((AdLoadListener) this.callbackHolder.listener).onAdFailedToLoad(readString, 0);
                break;
            case 3:
                Parcelable.Creator<AdErrorParcel> creator = AdErrorParcel.CREATOR;
                AdErrorParcel error = ParcelReader.readTypedObject(parcel, creator);
                ParcelReader.enforceNoDataAvail(parcel);
                // Parcel failures go through onFailure, the same path as direct callers.
                onFailure(error);
                break;
            // Unknown codes return false without writing a reply.
            default:
                return false;
        }
        // A reply header is written only for handled codes.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onFailure(AdErrorParcel error) {
        ((AdLoadListener) this.callbackHolder.listener).onAdFailedToLoad(error);
    }
}
