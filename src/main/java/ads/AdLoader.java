/*
 * Declares an abstract full-screen ad that subclasses show on an Activity and report on through a
 * FullScreenContentCallback. Loaded instances reach callers through LoadCallback.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.un;

public abstract class AdLoader {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public static abstract class LoadCallback extends AdLoadCallback<AdLoader> {
    }

    public abstract void show(@RecentlyNonNull Activity activity);

    /**
     * Checks context, adUnitId and adRequest in that order and throws on the first null with its
     * message. maxAdContent and loadCallback are not checked and go on to un together with
     * adRequest.a().
     */
    public static void load(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull AdRequest adRequest, int maxAdContent, @RecentlyNonNull LoadCallback loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        new un(context, adUnitId, adRequest.a(), maxAdContent, loadCallback).a();
    }
}
