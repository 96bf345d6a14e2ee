// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.appopen.AppOpenAd;
import app.ads.appopen.AppOpenAdLoadCallback;

/** The loader behind AppOpenAd.load. */
public final class m70<T> {
    private final String adUnitId;

    public m70(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void e(AdRequest request, AppOpenAdLoadCallback loadCallback) {
        Serving.load(adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setContentCallback(FullScreenContentCallback contentCallback) {
                callback = contentCallback;
            }

            @Override
            public void setImmersiveMode(boolean immersiveMode) {
            }

            @Override
            public void show(Activity activity) {
                Serving.show(callback);
            }
        }), loadCallback::onAdFailedToLoad);
    }
}
