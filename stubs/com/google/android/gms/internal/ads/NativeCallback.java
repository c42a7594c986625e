// Stand-in for the Google Mobile Ads SDK (not served): the native ad callback interface.
package com.google.android.gms.internal.ads;

import adsclient.AdErrorParcel;

public interface NativeCallback {
    void onFailure(AdErrorParcel error);
}
