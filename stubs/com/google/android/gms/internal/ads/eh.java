// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad that can be shown.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface eh {
    void e(boolean immersiveMode, Context context, Sf listener) throws dh;
}
