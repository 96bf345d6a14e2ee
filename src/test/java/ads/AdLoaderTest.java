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
    private static final String VALID = "ca-app-pub-1000000000000001/1000000001";
    private final List<Object> got = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void load(Activity activity, String id) {
        AdLoader.load(activity, id, new AdRequest.Builder().c(), 1, new AdLoader.LoadCallback() {
            @Override public void b(AdLoader ad) { got.add(ad); }
            @Override public void a(LoadAdError error) { got.add(error); }
        });
    }

    @Test
    public void adLoaderHandsAnAdOrALoadErrorToItsCallbackLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(activity, VALID);
        load(activity, "banner-1");
        assertTrue(got.isEmpty());
        idle();
        assertTrue(got.get(0) instanceof AdLoader);
        assertTrue(((LoadAdError) got.get(1)).c().contains("banner-1"));
    }

    @Test
    public void appOpenAdLoadsThenShowReportsShownThenDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback() {
            @Override public void b(AppOpenAd ad) { got.add(ad); }
            @Override public void a(LoadAdError error) { got.add(error); }
        };
        AppOpenAd.load(activity, VALID, new AdRequest.Builder().c(), callback);
        AppOpenAd.load(activity, "ca-app-pub-x/1", new AdRequest.Builder().c(), callback);
        assertTrue(got.isEmpty());
        idle();
        assertTrue(got.get(1) instanceof LoadAdError);

        AppOpenAd ad = (AppOpenAd) got.get(0);
        ad.setContentCallback(new FullScreenContentCallback() {
            @Override public void e() { got.add("shown"); }
            @Override public void b() { got.add("dismissed"); }
        });
        ad.show(activity);
        idle();
        assertEquals(List.of("shown", "dismissed"), got.subList(2, got.size()));
    }
}
