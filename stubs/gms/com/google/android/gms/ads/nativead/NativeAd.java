// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** A native ad that carries its ad unit id as headline and nothing else. */
public final class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    /**
     * Every asset but the headline is null in this stub.
     */
    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
