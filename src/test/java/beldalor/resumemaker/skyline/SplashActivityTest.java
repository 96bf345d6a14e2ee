/*
 * Robolectric tests of the splash screen's start-up. With the local config server from TestConfig
 * running, the splash must fill AdManager's static response and id lists and
 * ConnectionUtils.privacyLink, start MainActivity and finish. The started intent is then replayed
 * into MainActivity and its visible text printed. Without the server, MainActivity must open only
 * after a wait measured in looper time. reset runs before each test because the AdManager fields
 * checked here are static.
 */
package beldalor.resumemaker.skyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import beldalor.resumemaker.Activity.MainActivity;
import beldalor.resumemaker.TestConfig;
import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void reset() throws Exception {
        TestConfig.resetAds();
    }

    @Test
    public void launcherFetchesTheConfigThenOpensTheProfileList() throws Exception {
        ConfigServer server = TestConfig.startServer();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Up to 100 rounds 50 ms apart, about 5 s of real time, running queued main-looper
            // tasks each round; the loop ends early once adResponse is set.
            for (int i = 0; i < 100 && AdManager.adResponse == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(300); // the callback may run on OkHttp's thread: let it fill the id lists
            // Then the looper clock moves on 200 ms so that delayed tasks posted to the main
            // thread also run before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            assertEquals("3", AdManager.adResponse.getAdsrates());
            assertEquals(TestConfig.readConfig().getPrivacy_link(), ConnectionUtils.privacyLink);
            assertEquals("ca-app-pub-1000000000000001/1000000001", AdManager.interstitialIds.get(0));
            assertEquals("ca-app-pub-2000000000000002/2000000003", AdManager.secondBannerIds.get(0));
            // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
            // only once.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            MainActivity list = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            System.out.println("The profile list shows:" + shownText(list.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk that returns one line per visible TextView, such as "Button: Save" for a
     * Button. A hidden view is skipped together with its whole subtree.
     */
    private static String shownText(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return "\n  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void withoutTheServerTheListOpensAfterTheWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2000 ms of looper time is not yet enough for MainActivity to start, and 1200 ms more
        // (3200 ms in total) is. The null adResponse shows that the fetch left no response.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertNull(AdManager.adResponse);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
