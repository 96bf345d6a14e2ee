// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package com.google.android.gms.ads;

/** AdLoadCallback: b(ad) loaded, a(error) failed. */
public abstract class d_2<T> {
    public void b(T ad) {
    }

    public void a(LoadAdError loadAdError) {
    }
}
