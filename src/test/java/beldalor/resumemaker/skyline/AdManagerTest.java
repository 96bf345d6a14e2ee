/*
 * Robolectric tests of AdManager's static ad state. setUp loads the served config through
 * TestConfig.loadAds, which fills the id lists. Tests then read or overwrite static fields such as
 * adResponse, bannerIds, interstitialIds, adCounter and interstitialPriorityIndex between calls,
 * so the order of calls within a test matters. serveMalformed rewrites the served JSON so the ids
 * of chosen slots fail, then reloads it. Results are seen through the views placed in a
 * LinearLayout and through the logs tagged "Ad" and "Adx".
 */
package beldalor.resumemaker.skyline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.ads.skyline.SplashAdsResponse;
import app.model.EightFieldRecord;
import app.model.KeyValueNote;
import app.resume.ResumeDatabase;
import beldalor.resumemaker.Activity.CreateResume;
import beldalor.resumemaker.Activity.MainActivity;
import beldalor.resumemaker.Activity.Resume_view;
import beldalor.resumemaker.R;
import beldalor.resumemaker.TestConfig;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Prefixes of the served ids that the tests expect for priority codes 0 and 2.
     */
    private static final String SLOT_0 = "ca-app-pub-1000000000000001/", SLOT_2 = "ca-app-pub-2000000000000002/";

    @Before
    public void setUp() throws Exception {
        TestConfig.loadAds();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Serves the config with the ids of the given slots malformed (the SDK's prefix cut off). */
    private static void serveMalformed(String... slots) throws Exception {
        String json = new String(Files.readAllBytes(TestConfig.DATA.resolve(ConnectionUtils.skylineKey + ".json")), "UTF-8");
        // Cuts the leading "ca-app-" from every id with this prefix, so
        // "ca-app-pub-1000000000000001/" becomes "pub-1000000000000001/".
        for (String slot : slots) json = json.replace(slot, slot.substring("ca-app-".length()));
        // The reset comes before the reload, so the lists are refilled, not appended to.
        TestConfig.resetAds();
        AdManager.adResponse = new Gson().fromJson(json, SplashAdsResponse.class);
        AdManager.loadAdsDetails();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String banner(LinearLayout box) {
        // Casts the first child, so the call fails unless a real banner was placed.
        return ((AdView) box.getChildAt(0)).getAdUnitId();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void resumeShowsSlot0BannerAndWithSlot0MalformedCode2Banner() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        LinearLayout box = controller.get().findViewById(R.id.ll_ad_container);
        // One child, the banner from the first code-0 id that ends in 1000000003.
        assertEquals(1, box.getChildCount());
        assertEquals(SLOT_0 + "1000000003", banner(box));

        serveMalformed(SLOT_0);
        // Pausing and resuming reloads the banner. With code 0's ids malformed, the walk falls
        // through to code 2.
        controller.pause().resume();
        idle();
        assertEquals(1, box.getChildCount());
        assertEquals(SLOT_2 + "2000000003", banner(box));
    }

    @Test
    public void adsOffShowsInHouseAppWhoseButtonOpensItsLink() throws Exception {
        AdManager.adResponse.setAdsstatus(false);
        AdManager.adResponse.getData().remove(0); // leaves Cover Letter, which has no action text
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        LinearLayout box = activity.findViewById(R.id.ll_ad_container);
        assertEquals("Cover Letter", text(box, R.id.ad_headline));
        assertEquals("Letters that fit your resume", text(box, R.id.ad_body));
        // "Install" appears although Cover Letter has no action text of its own.
        assertEquals("Install", text(box, R.id.ad_call_to_action));
        box.findViewById(R.id.ad_call_to_action).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=example.coverletter", view.getDataString());

        // Both apps: each button opens the app it shows, though a later ad reshuffles the list.
        AdManager.adResponse = TestConfig.readConfig();
        // Repeated 20 times because the reshuffle is random; a button bound to the wrong app would
        // show up within a few rounds.
        for (int i = 0; i < 20; i++) {
            LinearLayout first = new LinearLayout(activity);
            AdManager.showAppNativeAd(activity, first);
            // Showing the small ad after the large one reshuffles the list before the large one's
            // button is clicked.
            AdManager.showAppNativeSmallAd(activity, new LinearLayout(activity));
            first.findViewById(R.id.ad_call_to_action).performClick();
            String app = text(first, R.id.ad_headline).replace(" ", "").toLowerCase();
            assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith(app));
        }

        // The large in-house layout, through loadNative, with an app that has its own action text.
        AdManager.adResponse = TestConfig.readConfig();
        AdManager.adResponse.setAdsstatus(false);
        // Removing index 1 leaves Invoice Maker, whose own action text is "Get it".
        AdManager.adResponse.getData().remove(1);
        LinearLayout large = new LinearLayout(activity);
        AdManager.loadNative(activity, large);
        assertEquals("Invoice Maker", text(large, R.id.ad_headline));
        assertEquals("Get it", text(large, R.id.ad_call_to_action));
        assertEquals(View.GONE, large.findViewById(R.id.ad_media).getVisibility()); // empty banner link
    }

    @Test
    public void withoutAConfigTheEditorOpensWithNoAd() throws Exception {
        // With no config loaded, adResponse is null.
        TestConfig.resetAds();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText("My CV");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CreateResume.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No interstitial was shown, so the counter never moved.
        assertEquals(0, AdManager.adCounter);
    }

    @Test
    public void interstitialLoadedAtStartShowsOnOpeningEditorThenPreviewAtMultiplesOfRate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManager.showInterstitial(activity); // what the start does once the config has come
        idle();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(0, AdManager.adCounter); // at a multiple of the rate the increment holds
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText("My CV");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CreateResume.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The "Ad" tag logs the code-0 interstitial's full cycle of loaded, shown and dismissed.
        assertEquals(List.of("onAdLoaded", "The ad was shown.", "The ad was dismissed."), logs("Ad"));
        assertEquals(List.of("onAdLoaded"), logs("Adx")); // the dismissal preloads code 2's
        assertEquals(1, AdManager.adCounter);

        ResumeDatabase db = new ResumeDatabase(activity);
        String id = db.loadContactIdByResumeName("My CV");
        db.insertEducation(new EightFieldRecord(id, "Inst", "BSc", "Uni", "80", "Passed", "2020"));
        db.insertLanguage(new KeyValueNote(id, "English"));
        activity.onProfileSelected(id); // counter 1: no ad, the counter moves on
        idle();
        assertEquals(Resume_view.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, AdManager.adCounter);
        // Two calls move the counter from 2 to 3 only, so one increment is held, as on the
        // editor's first open.
        AdManager.incrementAdCounter();
        AdManager.incrementAdCounter();
        assertEquals(3, AdManager.adCounter);
        // Code 2's interstitial is loaded but not yet shown.
        assertEquals(List.of("onAdLoaded"), logs("Adx"));

        // At counter 3 the preloaded code-2 interstitial is shown.
        activity.onProfileSelected(id);
        idle();
        assertEquals(Resume_view.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("onAdLoaded", "The ad was shown.", "The ad was dismissed."), logs("Adx"));
        assertEquals(4, AdManager.adCounter);
        assertEquals(0, AdManager.interstitialPriorityIndex); // served from the last code: back to code 0
    }

    @Test
    public void loadNativeFillsLayoutWithNativeAdAndEachShownAdMovesToTheNextCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout box = new LinearLayout(activity);
        // In the test environment the native headline shows the ad unit id. Body and action are
        // INVISIBLE and the icon is GONE.
        AdManager.loadNative(activity, box);
        idle();
        assertEquals(SLOT_0 + "1000000002", text(box, R.id.ad_headline));
        assertEquals(View.INVISIBLE, box.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, box.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.ad_app_icon).getVisibility());

        // Each shown native ad moves to the next code, so codes 0, 2 and 0 are shown in turn.
        AdManager.loadNative(activity, box);
        idle();
        assertEquals(SLOT_2 + "2000000002", text(box, R.id.ad_headline));
        AdManager.loadNative(activity, box);
        idle();
        assertEquals(SLOT_0 + "1000000002", text(box, R.id.ad_headline));
    }

    @Test
    public void priorityWalkSkipsFailedIdsAndExhaustedListsAndWrapsToCode0() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout box = new LinearLayout(activity);
        // Codes 1 and 3 show nothing.
        AdManager.adResponse.setAds_priority_text("3,0");
        AdManager.loadSmallNative(activity, box);
        idle();
        // Codes 1 and 3 place no view at all.
        assertEquals(0, box.getChildCount());

        // A failed id moves to the next id of the same list.
        AdManager.adResponse.setAds_priority_text("0,2");
        // Puts an unusable id at the front. Its failure moves to the next id in the same list, the
        // one ending in 1000000003.
        AdManager.bannerIds.add(0, "banner-1");
        AdManager.loadSmallNative(activity, box);
        idle();
        assertEquals(SLOT_0 + "1000000003", banner(box));

        // An exhausted list moves to the next code (interstitials too); past the last code the
        // in-house app is shown and the walk starts again at code 0.
        AdManager.interstitialIds.set(0, "inter-1");
        AdManager.showInterstitial(activity);
        idle();
        assertEquals(List.of("onAdLoaded"), logs("Adx"));
        assertEquals(2, AdManager.interstitialPriorityIndex);

        // With both codes' ids malformed, the walk runs past the last code and an in-house app is
        // shown instead.
        serveMalformed(SLOT_0, SLOT_2);
        AdManager.loadSmallNative(activity, box);
        idle();
        assertFalse(box.getChildAt(0) instanceof AdView);
        assertTrue(text(box, R.id.ad_headline).matches("Invoice Maker|Cover Letter"));
        // Restores a valid code-0 id. The next load starts again at code 0 and shows a real
        // banner.
        AdManager.bannerIds.set(0, SLOT_0 + "1000000003");
        AdManager.loadSmallNative(activity, box);
        idle();
        assertEquals(SLOT_0 + "1000000003", banner(box));
    }
}
