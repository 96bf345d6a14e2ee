// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
