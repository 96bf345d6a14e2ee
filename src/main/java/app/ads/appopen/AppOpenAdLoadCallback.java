package app.ads.appopen;

import com.google.android.gms.ads.d_2;

/**
 * Typed to AppOpenAd so a successful load delivers the ad instance itself.
 */
public abstract class AppOpenAdLoadCallback extends d_2<AppOpenAd> {
}
