// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** onAdClicked */
    public void m() {
    }

    /** onAdClosed */
    public void F() {
    }

    /** onAdFailedToLoad */
    public void n(LoadAdError loadAdError) {
    }

    /** onAdOpened */
    public void t() {
    }

    /** onAdLoaded */
    public void p() {
    }
}
