package app.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.m70;

/**
 * Loading is static; showing, immersive mode and content callbacks belong to the loaded instance
 * handed to the callback.
 */
public abstract class AppOpenAd {

    /**
     * Load a new app open ad.
     *
     * @param context The context associated with the app open ad.
     * @param adUnitId The ad unit ID of the app open ad.
     * @param adManagerAdRequest The ad request for the ad.
     * @param loadCallback The callback that handles loading events.
     */
    public static void load(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull AdRequest adManagerAdRequest,
                            @RecentlyNonNull AppOpenAdLoadCallback loadCallback) {
        // Each argument is checked up front so a missing value fails here with its own message,
        // before any loading work starts.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adManagerAdRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        // The request is unwrapped with a() before loading; results and failures reach the app
        // only through loadCallback.
        new m70<>(context, adUnitId).e(adManagerAdRequest.a(), loadCallback);
    }

    /**
     * Set the callback to handle the events associated with showing and dismissing fullscreen
     * content.
     */
    public abstract void setContentCallback(FullScreenContentCallback callback);

    /** Sets whether immersive mode is enabled. */
    public abstract void setImmersiveMode(boolean immersiveMode);

    /**
     * Presents the app open ad over the given activity.
     */
    public abstract void show(@RecentlyNonNull Activity activity);
}
