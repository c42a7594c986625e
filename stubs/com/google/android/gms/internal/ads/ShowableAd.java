// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad that can be shown.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface ShowableAd {
    void show(boolean immersiveMode, Context context, ShowListener listener) throws ShowException;
}
