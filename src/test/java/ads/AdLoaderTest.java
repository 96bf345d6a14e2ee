/*
 * Checks that AdLoader and AppOpenAd hand their results to the callback only after the main looper
 * runs, not during the load call. A well-formed id yields an ad and a malformed one a LoadAdError,
 * and results arrive in the order the loads were made. The second test also shows an app-open ad
 * and expects its content callback to report shown and then dismissed. Every callback appends to
 * the shared got list, so each assert picks a result by its index.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.appopen.AppOpenAd;
import app.ads.appopen.AppOpenAdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /**
     * An id in the form the loaders accept; the other ids used below are rejected.
     */
    private static final String VALID = "ca-app-pub-1000000000000001/1000000001";
    /**
     * Filled in arrival order by all callbacks in a test.
     */
    private final List<Object> got = new ArrayList<>();

    private static void idle() {
        // Runs every task queued on the main looper, which is where the loaders post their
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void load(Activity activity, String id) {
        AdLoader.load(activity, id, new AdRequest.Builder().build(), 1, new AdLoader.LoadCallback() {
            @Override public void onAdLoaded(AdLoader ad) { got.add(ad); }
            @Override public void onAdFailedToLoad(LoadAdError error) { got.add(error); }
        });
    }

    @Test
    public void adLoaderHandsAnAdOrALoadErrorToItsCallbackLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(activity, VALID);
        load(activity, "banner-1");
        // Nothing has arrived yet, which proves delivery is deferred rather than immediate.
        assertTrue(got.isEmpty());
        idle();
        assertTrue(got.get(0) instanceof AdLoader);
        // Index 1 is the second load; its error message names the rejected id.
        assertTrue(((LoadAdError) got.get(1)).getMessage().contains("banner-1"));
    }

    @Test
    public void appOpenAdLoadsThenShowReportsShownThenDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback() {
            @Override public void onAdLoaded(AppOpenAd ad) { got.add(ad); }
            @Override public void onAdFailedToLoad(LoadAdError error) { got.add(error); }
        };
        AppOpenAd.load(activity, VALID, new AdRequest.Builder().build(), callback);
        AppOpenAd.load(activity, "ca-app-pub-x/1", new AdRequest.Builder().build(), callback);
        assertTrue(got.isEmpty());
        idle();
        // The bad id's error is at index 1, so index 0 must hold the ad from the first load.
        assertTrue(got.get(1) instanceof LoadAdError);

        AppOpenAd ad = (AppOpenAd) got.get(0);
        ad.setContentCallback(new FullScreenContentCallback() {
            @Override public void onAdShowedFullScreenContent() { got.add("shown"); }
            @Override public void onAdDismissedFullScreenContent() { got.add("dismissed"); }
        });
        ad.show(activity);
        idle();
        // Skips the two load results at indexes 0 and 1 and checks only the show events, in order.
        assertEquals(List.of("shown", "dismissed"), got.subList(2, got.size()));
    }
}
