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

    /** getAdvertiser */
    public String a() {
        return null;
    }

    /** getBody */
    public String b() {
        return null;
    }

    /** getCallToAction */
    public String c() {
        return null;
    }

    /** getHeadline */
    public String d() {
        return headline;
    }

    /** getIcon */
    public Image e() {
        return null;
    }

    /** getMediaContent */
    public MediaContent f() {
        return null;
    }

    /** getPrice */
    public String g() {
        return null;
    }

    /** getStarRating */
    public Double h() {
        return null;
    }

    /** getStore */
    public String i() {
        return null;
    }

    public interface Image {
        /** getDrawable */
        Drawable a();
    }

    public interface OnNativeAdLoadedListener {
        /** onNativeAdLoaded */
        void a(NativeAd nativeAd);
    }
}
