// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package p2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.Serving;

/** InterstitialAd. */
public class a_2 {
    private FullScreenContentCallback callback;

    /** load */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        Serving.load(adUnitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    /** setFullScreenContentCallback */
    public void b(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /** show */
    public void d(Activity activity) {
        Serving.show(callback);
    }
}
