/*
 * Marks load callbacks whose loaded result is an AppOpenAd.
 */
package app.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
}
