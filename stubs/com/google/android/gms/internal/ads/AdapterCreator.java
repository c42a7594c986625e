// Stand-in for the Google Mobile Ads SDK (not served): the mediation adapter creator.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
