// Stand-in for the Google Mobile Ads SDK (not served): the listener of a shown ad.
package com.google.android.gms.internal.ads;

public class ShowListener {
}
