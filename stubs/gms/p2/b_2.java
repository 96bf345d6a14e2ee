// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package p2;

import com.google.android.gms.ads.d_2;

/** InterstitialAdLoadCallback. */
public abstract class b_2 extends d_2<a_2> {
}
