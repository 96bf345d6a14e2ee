// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdLoader;

/** The loader behind ads.AdLoader.load. */
public final class un {
    private final String adUnitId;
    private final AdLoader.LoadCallback loadCallback;

    public un(Context context, String adUnitId, AdRequest request, int maxAdContent, AdLoader.LoadCallback loadCallback) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    public void a() {
        Serving.load(adUnitId, () -> loadCallback.onAdLoaded(new AdLoader() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                callback = fullScreenContentCallback;
            }

            @Override
            public void show(Activity activity) {
                Serving.show(callback);
            }
        }), loadCallback::onAdFailedToLoad);
    }
}
