/*
 * Loads and shows Google Mobile Ads interstitial, native, small native and banner ads, driven by a
 * config that fetchConfig downloads through Retrofit and keeps in static fields shared by every
 * caller. loadAdsDetails sorts the config's ad unit ids into a primary and a secondary set of
 * lists. A priority text is read at every second character (positions 0, 2, 4, ...), and each
 * character picks the primary set, the secondary set, no ad, or a skip to the next character. For
 * each format, a priority index selects the current character and a retry index walks through that
 * set's ids. A failed load moves the retry index on, and running out of ids moves the priority
 * index on by two; past the end of the text, natives fall back to the app's own promotional
 * entries from the config. showInterstitialAd shows a preloaded interstitial only when a call
 * counter is a multiple of the config's rate, and each dismissal preloads the next one.
 */
package beldalor.resumemaker.skyline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;

import app.ads.skyline.AdsApiService;
import app.ads.skyline.ServiceFactory;
import app.ads.skyline.SplashAdsResponse;

import beldalor.resumemaker.R;

/**
 * An activity whose onCreate starts the config fetch. Apart from onCreate, onResume, fetchConfig
 * and the app field, every member is static, so the config, id lists, indices and loaded
 * interstitial last for the whole process. Any screen can call the load and show methods with its
 * own Context and container.
 */
public class AdManager extends AppCompatActivity {
    /**
     * Ad unit ids from the first adsdetails entry, one list per key. loadAdsDetails appends to
     * them and clears them only when that entry is not approved, so a second call with an approved
     * entry adds the same ids again.
     */
    public static ArrayList<String> interstitialIds = new ArrayList<>();
    public static ArrayList<String> nativeIds = new ArrayList<>();
    public static ArrayList<String> rewardedIds = new ArrayList<>();
    public static ArrayList<String> openIds = new ArrayList<>();
    public static ArrayList<String> bannerIds = new ArrayList<>();
    /**
     * Ad unit ids from the third adsdetails entry (index 2), filled and cleared in the same way as
     * the primary lists; a priority code of 2 selects them.
     */
    public static ArrayList<String> secondInterstitialIds = new ArrayList<>();
    public static ArrayList<String> secondNativeIds = new ArrayList<>();
    public static ArrayList<String> secondRewardedIds = new ArrayList<>();
    public static ArrayList<String> secondOpenIds = new ArrayList<>();
    public static ArrayList<String> secondBannerIds = new ArrayList<>();

    /**
     * The downloaded config, null until fetchConfig's callback succeeds. Most methods dereference
     * it without a null check, so they need the fetch to have finished first; loadNative and
     * loadSmallNative absorb the resulting exception in their catch blocks.
     */
    public static SplashAdsResponse adResponse;
    /**
     * Position in the priority text of the code now used for interstitials. It moves in steps of
     * 2, returns to 0 once it passes the text's length, and wraps from the last character after a
     * shown ad is dismissed.
     */
    public static int interstitialPriorityIndex = 0;
    /**
     * Position in the priority text for full native ads, moved by advanceNative, loadNativeAd and
     * loadSecondaryNativeAd.
     */
    private static int nativePriorityIndex = 0;
    /**
     * Position in the priority text for the small slot. Banner and small native loaders share it
     * because loadSmallNative can pick either one for the same code.
     */
    private static int smallNativePriorityIndex = 0;
    /**
     * Which id of the chosen list the next load attempt uses. A failed load adds 1, while a loaded
     * ad, an exhausted list or a new code sets it back to 0. The small-native index is shared by
     * the banner and small native loaders.
     */
    private static int interstitialRetryIndex = 0;
    private static int nativeRetryIndex = 0;
    private static int smallNativeRetryIndex = 0;
    /**
     * The loaded interstitial waiting to be shown. The load callbacks set it, and a load failure
     * or a shown ad clears it, so showInterstitialAd treats null as not ready.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Counts showInterstitialAd calls that pass its checks and have an ads_priority of 0 or 1. An
     * ad is shown only on calls where this is a multiple of the adsrates value.
     */
    public static int adCounter = 0;
    private static String lastValue = "";
    /**
     * Set in onCreate and read by fetchConfig for the server path, so fetchConfig must run after
     * that assignment.
     */
    private MyApplication app;


    /**
     * Fills nativeLayout with the app's own promotion taken from the config's data list.
     * loadNative uses it when ad networks are off, and advanceNative uses it once the priority
     * text is used up. No network, a false status, or a null or empty data list leaves the
     * container unchanged; adResponse itself must be set.
     */
    public static void showAppNativeAd(Context context, LinearLayout nativeLayout) {

        if (ConnectionUtils.isNetworkAvailable(context)) {
            if (adResponse.getStatus()) {
                if (adResponse.getData() != null) {
                    if (adResponse.getData().size() > 0) {

                        // Shuffles the shared data list in place and then reads entry 0, so each
                        // call shows a random entry. The new order stays for every later caller,
                        // including showAppNativeSmallAd.
                        Collections.shuffle(adResponse.getData());

                        // Inflated with nativeLayout as parent only for its layout parameters
                        // (attachToRoot false). The view is added by hand after the old views are
                        // removed, so the container ends up holding just this ad.
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.devappsnative, nativeLayout, false);
                        if (nativeLayout != null) {
                            nativeLayout.removeAllViews();
                        }
                        nativeLayout.addView(linearLayout);
                        ImageView iconView = linearLayout.findViewById(R.id.ad_app_icon);
                        ImageView mediaView = linearLayout.findViewById(R.id.ad_media);
                        TextView headlineView = linearLayout.findViewById(R.id.ad_headline);
                        TextView bodyView = linearLayout.findViewById(R.id.ad_body);
                        Button callToActionButton = linearLayout.findViewById(R.id.ad_call_to_action);

                        // Glide loads the icon asynchronously. An exception while starting the
                        // request is only printed, and the remaining views are still filled.
                        try {
                            com.bumptech.glide.Glide.with(context).asDrawable().
                                    load(adResponse.getData().get(0).getIcon_link())
                                    .centerCrop().into(iconView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty banner link hides the media view. A null link makes equals
                        // throw, the catch absorbs it, and the media view keeps the visibility set
                        // in the layout.
                        try {
                            if (!adResponse.getData().get(0).getBanner_link().equals("")) {
                                mediaView.setVisibility(View.VISIBLE);
                                com.bumptech.glide.Glide.with(context).asDrawable().
                                        load(adResponse.getData().get(0).getBanner_link())
                                         .into(mediaView);

                            } else {
                                mediaView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A null name or description leaves whatever text the layout holds. A null
                        // action text falls back to the literal Install.
                        if (adResponse.getData().get(0).getApplication_name() != null) {
                            headlineView.setText(adResponse.getData().get(0).getApplication_name());
                        }
                        if (adResponse.getData().get(0).getShortdescription() != null) {
                            bodyView.setText(adResponse.getData().get(0).getShortdescription());
                        }
                        if (adResponse.getData().get(0).getActiontext() != null) {
                            callToActionButton.setText(adResponse.getData().get(0).getActiontext());
                        } else {
                            callToActionButton.setText("Install");
                        }
                        final String link = adResponse.getData().get(0).getApplication_link();
                        callToActionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_VIEW with the parsed link needs an installed app that
                                // handles it; without one, ActivityNotFoundException is caught and
                                // a toast is shown instead.
                                try {
                                    // The link is taken when the ad is shown, since a later
                                    // shuffle reorders the list.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(link)));

                                } catch (android.content.ActivityNotFoundException anfe) {
                                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                                }
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * The same steps as showAppNativeAd, but with the devappsnativesmall layout, which has no
     * media view, so only the icon, texts and button are filled. advanceSmallNative and
     * loadSmallNative use it as their fallback.
     */
    public static void showAppNativeSmallAd(Context context, LinearLayout nativeLayout) {

        if (ConnectionUtils.isNetworkAvailable(context)) {
            if (adResponse.getStatus()) {
                if (adResponse.getData() != null) {
                    if (adResponse.getData().size() > 0) {

                        // Both promotion methods shuffle the same list, so a call here also
                        // changes which entry showAppNativeAd sees first.
                        Collections.shuffle(adResponse.getData());

                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.devappsnativesmall, nativeLayout, false);
                        if (nativeLayout != null) {
                            nativeLayout.removeAllViews();
                        }
                        nativeLayout.addView(linearLayout);
                        ImageView iconView = linearLayout.findViewById(R.id.ad_app_icon);
                        TextView headlineView = linearLayout.findViewById(R.id.ad_headline);
                        TextView bodyView = linearLayout.findViewById(R.id.ad_body);
                        Button callToActionButton = linearLayout.findViewById(R.id.ad_call_to_action);

                        try {
                            com.bumptech.glide.Glide.with(context).asDrawable().
                                    load(adResponse.getData().get(0).getIcon_link())
                                    .centerCrop().into(iconView);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (adResponse.getData().get(0).getApplication_name() != null) {
                            headlineView.setText(adResponse.getData().get(0).getApplication_name());
                        }
                        if (adResponse.getData().get(0).getShortdescription() != null) {
                            bodyView.setText(adResponse.getData().get(0).getShortdescription());
                        }
                        if (adResponse.getData().get(0).getActiontext() != null) {
                            callToActionButton.setText(adResponse.getData().get(0).getActiontext());
                        } else {
                            callToActionButton.setText("Install");
                        }
                        final String link = adResponse.getData().get(0).getApplication_link();
                        callToActionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(link)));

                                } catch (android.content.ActivityNotFoundException anfe) {
                                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Moves to the interstitial code two characters on and preloads it with showInterstitial. When
     * the new index exceeds the text length, it only resets to 0 and loads nothing until
     * showInterstitial runs again. Example: with a text length of 3, index 0 becomes 2 and is
     * loaded; index 2 becomes 4, and since 3 < 4 it resets.
     */
    public static void nextInterstitial(Activity activity) {
        interstitialPriorityIndex = interstitialPriorityIndex + 2;
        if (adResponse.getAds_priority_text().length() < interstitialPriorityIndex) {
            interstitialPriorityIndex = 0;
        } else {
            showInterstitial(activity);
        }
    }

    /**
     * Moves the small-slot index two characters on and tries that code with loadSmallNative. Once
     * the index exceeds the text length, it resets to 0 and shows the app's own small promotion
     * instead. Example: with a length of 3, index 2 becomes 4, and 3 < 4 triggers the reset and
     * the fallback.
     */
    public static void advanceSmallNative(Context context, LinearLayout nativeLayout) {
        smallNativePriorityIndex = smallNativePriorityIndex + 2;
        if (adResponse.getAds_priority_text().length() < smallNativePriorityIndex) {
            smallNativePriorityIndex = 0;
            showAppNativeSmallAd(context, nativeLayout);
        } else {
            loadSmallNative(context, nativeLayout);
        }
    }

    /**
     * The full-size counterpart of advanceSmallNative. It steps nativePriorityIndex, calls
     * loadNative for the next code, or resets the index and shows showAppNativeAd once the text is
     * used up.
     */
    public static void advanceNative(Context context, LinearLayout nativeLayout) {
        nativePriorityIndex = nativePriorityIndex + 2;
        if (adResponse.getAds_priority_text().length() < nativePriorityIndex) {
            nativePriorityIndex = 0;
            showAppNativeAd(context, nativeLayout);
        } else {
            loadNative(context, nativeLayout);
        }
    }

    /**
     * Called by showInterstitialAd when no ad is ready for the current code. It steps the index
     * two on and tries to show at that code, or, past the end, resets to 0 and starts a fresh load
     * with showInterstitial. Because interstitialAd is still null, the nested call keeps stepping
     * until it meets a 1 or 3 code or passes the end.
     */
    public static void retryInterstitial(Activity activity) {
        interstitialPriorityIndex = interstitialPriorityIndex + 2;
        if (adResponse.getAds_priority_text().length() < interstitialPriorityIndex) {
            interstitialPriorityIndex = 0;
            showInterstitial(activity);
        } else {
            showInterstitialAd(activity);
        }
    }

    /**
     * Adds one only when adCounter is not already a multiple of the adsrates value, so it never
     * moves the counter off a show slot. Example: with a rate of 3, a counter of 4 becomes 5,
     * while 3 stays 3. A non-numeric rate throws NumberFormatException, and a rate of 0 throws
     * ArithmeticException.
     */
    public static void incrementAdCounter() {
        if (adResponse != null && adCounter % Integer.parseInt(adResponse.getAdsrates()) != 0) {
            adCounter = adCounter + 1;
        }
    }

    /**
     * Sorts the config's ad unit ids into the id lists: entry 0 of adsdetails feeds the primary
     * lists and entry 2 feeds the secondary ones, each only when its is_approve is "1"; entry 1 is
     * not read. With adsstatus false, the lists are left as they are. Fewer than three entries
     * make get(2) throw after the primary lists are filled. fetchConfig's catch absorbs that, and
     * the first interstitial preload is skipped.
     */
    public static void loadAdsDetails() {
        if (adResponse.getAdsstatus()) {
            if (adResponse.getAdsdetails().get(0).getIs_approve().equals("1")) {
                // Keys other than the five listed are ignored. A null key makes the string switch
                // throw NullPointerException.
                for (int i = 0; i < adResponse.getAdsdetails().get(0).getAdsdata().size(); i++) {
                    switch (adResponse.getAdsdetails().get(0).getAdsdata().get(i).getKey()) {
                        case "Interstitial":
                            interstitialIds.add(adResponse.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                            break;
                        case "Native":
                            nativeIds.add(adResponse.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                            break;
                        case "Rewarded":
                            rewardedIds.add(adResponse.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                            break;
                        case "Open":
                            openIds.add(adResponse.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                            break;
                        case "Banner":
                            bannerIds.add(adResponse.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                            break;
                    }
                }
            } else {
                // An unapproved entry empties its lists, so every code that selects them falls
                // through to the next priority code.
                interstitialIds.clear();
                nativeIds.clear();
                rewardedIds.clear();
                openIds.clear();
                bannerIds.clear();
            }

            // The same sorting for the third entry, feeding the secondary lists that code 2
            // selects.
            if (adResponse.getAdsdetails().get(2).getIs_approve().equals("1")) {
                for (int i = 0; i < adResponse.getAdsdetails().get(2).getAdsdata().size(); i++) {
                    switch (adResponse.getAdsdetails().get(2).getAdsdata().get(i).getKey()) {
                        case "Interstitial":
                            secondInterstitialIds.add(adResponse.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                            break;
                        case "Native":
                            secondNativeIds.add(adResponse.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                            break;
                        case "Rewarded":
                            secondRewardedIds.add(adResponse.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                            break;
                        case "Open":
                            secondOpenIds.add(adResponse.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                            break;
                        case "Banner":
                            secondBannerIds.add(adResponse.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                            break;
                    }
                }
            } else {
                secondInterstitialIds.clear();
                secondNativeIds.clear();
                secondRewardedIds.clear();
                secondOpenIds.clear();
                secondBannerIds.clear();
            }
        }
    }

   // Codes in the priority text: 0 uses the first id lists, 2 the second ones, 1 and 3 show nothing.
   public static boolean isCode2(String code, int index) {
        // charAt throws StringIndexOutOfBoundsException when index is negative or not below the
        // length; these helpers pass that on to the caller.
        return code.charAt(index) == '2';
    }

   public static boolean isCode0(String code, int index) {
        return code.charAt(index) == '0';
    }

   public static boolean isCode1(String code, int index) {
        return code.charAt(index) == '1';
    }

   public static boolean isCode3(String code, int index) {
        return code.charAt(index) == '3';
    }

   /**
    * Preloads an interstitial for the code at interstitialPriorityIndex without showing it;
    * showInterstitialAd shows it later. Codes 0 and 2 pick the primary or secondary list, and an
    * empty list skips to the next code. Codes 1 and 3 do nothing, and any other character skips
    * on. The ads_priority values "0" and "1" take identical steps here; any other value loads
    * nothing.
    */
   public static void showInterstitial(Activity activity) {
        if (ConnectionUtils.isNetworkAvailable(activity)) {
            if (adResponse.getAdsstatus()) {
                if (adResponse.getAds_priority().equals("0")) {
                    if (isCode0(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                        // Reset so the load for this code starts with the first id of its list,
                        // whatever an earlier code left behind.
                        interstitialRetryIndex = 0;
                        if (interstitialIds.size() > 0) {
                            loadInterstitialAd(activity);
                        } else {
                            nextInterstitial(activity);
                        }
                    } else if (isCode1(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                    } else if (isCode2(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                        interstitialRetryIndex = 0;
                        if (secondInterstitialIds.size() > 0) {
                            loadSecondaryInterstitialAd(activity);
                        } else {
                            nextInterstitial(activity);
                        }
                    } else if (isCode3(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                    } else {
                        nextInterstitial(activity);
                    }
                } else if (adResponse.getAds_priority().equals("1")) {
                    if (isCode0(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                        interstitialRetryIndex = 0;
                        if (interstitialIds.size() > 0) {
                            loadInterstitialAd(activity);
                        } else {
                            nextInterstitial(activity);
                        }
                    } else if (isCode1(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                    } else if (isCode2(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                        interstitialRetryIndex = 0;
                        if (secondInterstitialIds.size() > 0) {
                            loadSecondaryInterstitialAd(activity);
                        } else {
                            nextInterstitial(activity);
                        }
                    } else if (isCode3(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                    } else {
                        nextInterstitial(activity);
                    }
                }
            }
        }

    }

   /**
    * Requests the config only while adResponse is null and the network is up. The call runs
    * asynchronously. On a successful response with a body, the callback stores it, copies the two
    * links into ConnectionUtils, builds the id lists and preloads the first interstitial. A failed
    * call or an unsuccessful response leaves adResponse null, so a later fetchConfig call sends
    * the request again.
    */
   public void fetchConfig() {
        if (ConnectionUtils.isNetworkAvailable(AdManager.this)) {
            try {
                if (adResponse == null) {
                    // ServiceFactory builds the Retrofit service for the server path held by app.
                    // A null app throws here and is handled by the outer catch.
                    AdsApiService getParticularDist = ServiceFactory.createService(AdsApiService.class, app.getServerPath());
                    Call<SplashAdsResponse> call = getParticularDist.getResponseSkyline(ConnectionUtils.skylineKey);
                    call.enqueue(new Callback<SplashAdsResponse>() {
                        @Override
                        public void onResponse(Call<SplashAdsResponse> call, Response<SplashAdsResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    try {
                                        // Stored before loadAdsDetails and showInterstitial run,
                                        // because both read the static field rather than a
                                        // parameter.
                                        adResponse = response.body();
                                        ConnectionUtils.acLink = adResponse.getAc_link();
                                        ConnectionUtils.privacyLink = adResponse.getPrivacy_link();

                                        loadAdsDetails();

                                        // Reset so the first preload reads the first character of
                                        // the priority text.
                                        interstitialPriorityIndex = 0;
                                        // This activity is the one the interstitial is loaded
                                        // with, and its callbacks later pass it to
                                        // nextInterstitial.
                                        showInterstitial(AdManager.this);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Network failures are ignored. adResponse stays null, so the next
                        // fetchConfig call tries again.
                        @Override
                        public void onFailure(Call<SplashAdsResponse> call, Throwable throwable) {

                        }
                    });
                }
            } catch (NullPointerException e) {
                // A NullPointerException here, such as app still being null when fetchConfig runs
                // before onCreate sets it, is only printed, and no request is sent.
                e.printStackTrace();
            }
        }
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before fetchConfig, which reads the server path from app.
        app = (MyApplication) getApplication();
        fetchConfig();
    }

   @Override
   protected void onResume() {
        super.onResume();
    }

   /**
    * Fills nativeLayout with a native ad for the code at nativePriorityIndex. Code 0 loads from
    * nativeIds and code 2 from secondNativeIds. Codes 1 and 3 leave the container as it is. Any
    * other character, or an empty list, moves to the next code via advanceNative. Any exception
    * thrown synchronously, such as a null adResponse or an index past the text, is printed and the
    * container is left unchanged.
    */
   public static void loadNative(Context context, LinearLayout nativeLayout) {
        try {
            if (ConnectionUtils.isNetworkAvailable(context)) {
                if (adResponse.getAdsstatus()) {
                    if (isCode0(adResponse.getAds_priority_text(), nativePriorityIndex)) {
                        // Reset so the retry walk starts at the first id of the chosen list.
                        nativeRetryIndex = 0;
                        if (nativeIds.size() > 0) {
                            loadNativeAd(context, nativeLayout);
                        } else {
                            advanceNative(context, nativeLayout);
                        }
                    } else if (isCode1(adResponse.getAds_priority_text(), nativePriorityIndex)) {

                    } else if (isCode2(adResponse.getAds_priority_text(), nativePriorityIndex)) {
                        nativeRetryIndex = 0;
                        if (secondNativeIds.size() > 0) {
                            loadSecondaryNativeAd(context, nativeLayout);
                        } else {
                            advanceNative(context, nativeLayout);
                        }
                    } else if (isCode3(adResponse.getAds_priority_text(), nativePriorityIndex)) {

                    } else {
                        advanceNative(context, nativeLayout);
                    }
                } else {
                    // With ad networks off (adsstatus false), the app's own promotion is shown if
                    // status is true; otherwise nothing changes.
                    if (adResponse.getStatus()) {
                        showAppNativeAd(context, nativeLayout);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Handles codes like loadNative but with its own smallNativePriorityIndex. Code 0 prefers a
    * banner from bannerIds and falls back to a small native from nativeIds only when there are no
    * banner ids. Code 2 does the same with the secondary lists. A banner list whose ids all fail
    * moves on to the next code, not to the native ids.
    */
   public static void loadSmallNative(Context context, LinearLayout nativeLayout) {
        try {
            if (ConnectionUtils.isNetworkAvailable(context)) {
                if (adResponse.getAdsstatus()) {
                    if (isCode0(adResponse.getAds_priority_text(), smallNativePriorityIndex)) {
                        smallNativeRetryIndex = 0;
                        // Banner and small native loads share smallNativeRetryIndex, and it is
                        // reset just above so whichever runs starts at id 0.
                        if (bannerIds.size() > 0) {
                            loadBannerAd(context, nativeLayout);
                        } else if (nativeIds.size() > 0) {
                            loadSmallNativeAd(context, nativeLayout);
                        } else {
                            advanceSmallNative(context, nativeLayout);
                        }
                    } else if (isCode1(adResponse.getAds_priority_text(), smallNativePriorityIndex)) {

                    } else if (isCode2(adResponse.getAds_priority_text(), smallNativePriorityIndex)) {
                        smallNativeRetryIndex = 0;
                        if (secondBannerIds.size() > 0) {
                            loadSecondaryBannerAd(context, nativeLayout);
                        } else if (secondNativeIds.size() > 0) {
                            loadSecondarySmallNativeAd(context, nativeLayout);
                        } else {
                            advanceSmallNative(context, nativeLayout);
                        }
                    } else if (isCode3(adResponse.getAds_priority_text(), smallNativePriorityIndex)) {

                    } else {
                        advanceSmallNative(context, nativeLayout);
                    }
                } else {
                    if (adResponse.getStatus()) {
                        showAppNativeSmallAd(context, nativeLayout);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Tries secondBannerIds one by one, starting at smallNativeRetryIndex. Each failure adds 1 and
   * recurses with the next id, and running past the last id resets the retry index and moves to
   * the next priority code. A new standard-size AdView is built for each attempt and enters
   * nativeLayout only once loaded, so a failing attempt does not replace what is shown.
   */
  public static void loadSecondaryBannerAd(Context context, LinearLayout nativeLayout) {
        if (smallNativeRetryIndex < secondBannerIds.size()) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(secondBannerIds.get(smallNativeRetryIndex));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Moves to the next id. The recursive call builds a fresh AdView, and the
                    // failed one is never attached.
                    smallNativeRetryIndex++;
                    loadSecondaryBannerAd(context, nativeLayout);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    // The container is cleared only now, so the old content stays visible until
                    // the replacement has loaded.
                    nativeLayout.removeAllViews();
                    nativeLayout.addView(adView);
                    smallNativeRetryIndex = 0;
                    // After a load, the priority index moves two on so the next call for this slot
                    // tries the next code. When the current code is the last character, it is set
                    // to -2 first, so adding 2 gives 0. Example: a text of length 3 at index 2
                    // gives 3 == 2 + 1, so -2 and then 0; at index 0, 3 is not 1, so it becomes 2.
                    if (adResponse.getAds_priority_text().length() == smallNativePriorityIndex + 1) {
                        smallNativePriorityIndex = -2;
                    }
                    smallNativePriorityIndex = smallNativePriorityIndex + 2;
                }

            });
        } else {
            // Every secondary banner id failed, so the retry index is reset for the next code and
            // the slot advances.
            smallNativeRetryIndex = 0;
            advanceSmallNative(context, nativeLayout);
        }
    }

   /**
    * Loads from interstitialIds starting at interstitialRetryIndex and stores the result in the
    * static interstitialAd for showInterstitialAd to show. Each failed load clears the stored ad,
    * adds 1 and retries with the next id. Past the last id, it resets and moves on with
    * nextInterstitial, which loads from whichever list the next code names.
    */
   public static void loadInterstitialAd(Activity activity) {
        if (interstitialRetryIndex < interstitialIds.size()) {
            InterstitialAd.load(
                    activity, interstitialIds.get(interstitialRetryIndex), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // Called when the ad is loaded.
                            Log.e("Ad", "onAdLoaded");
                            // Only one loaded interstitial is held, so a new successful load
                            // replaces any earlier one that was never shown.
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.e("Ad", "The ad was dismissed.");
                                            // Dismissal starts the preload of the next
                                            // interstitial. The index wraps as in the native
                                            // loaders, and nextInterstitial then adds 2 and loads.
                                            // Example: a text of length 3 at index 2 becomes -2,
                                            // then 0, and code 0 is loaded; at index 0 it becomes
                                            // 2 and that code is loaded.
                                            interstitialRetryIndex = 0;
                                            if (adResponse.getAds_priority_text().length() == interstitialPriorityIndex + 1) {
                                                interstitialPriorityIndex = -2;
                                            }
                                            nextInterstitial(activity);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            // Only logs. interstitialAd keeps this ad and no new
                                            // load starts, so the next showInterstitialAd call
                                            // that reaches a show slot calls show on it again.
                                            Log.e("Ad", "The ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Don't forget to set the ad reference to null so you
                                            // don't show the ad a second time.
                                            interstitialAd = null;
                                            Log.e("Ad", "The ad was shown.");
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.e("Ad", loadAdError.getMessage());
                            interstitialAd = null;
                            // Moves to the next id. The recursive call stops once the index
                            // reaches the list size.
                            interstitialRetryIndex += 1;
                            loadInterstitialAd(activity);
                        }
                    });
        } else {
            // Every primary interstitial id failed, so the retry index is reset for the next code.
            interstitialRetryIndex = 0;
            nextInterstitial(activity);
        }
    }

   /**
    * Loads a native ad from nativeIds at nativeRetryIndex into the ad_native layout. A failure
    * tries the next id, and running out resets the retry index and moves on with advanceNative.
    * The layout must contain every id looked up below with the matching view types, because the
    * casts assume TextView, Button, ImageView and RatingBar.
    */
   public static void loadNativeAd(Context context, LinearLayout nativeLayout) {
        if (nativeRetryIndex < nativeIds.size()) {
            new com.google.android.gms.ads.AdLoader.Builder(context, nativeIds.get(nativeRetryIndex))
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflated with a null parent, so the root's layout_ attributes from
                            // the XML are not applied; the view gets the container's defaults when
                            // added.
                            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_native, null);

                            MediaView mediaView = adView.findViewById(R.id.ad_media);

                            // Each asset view is registered with the NativeAdView before it is
                            // filled, so the SDK knows which views show which asset.
                            adView.setMediaView(mediaView);

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                            // Headline and media content are set without null checks, unlike the
                            // optional assets below.
                            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                            // Each optional asset that is null hides its view. INVISIBLE keeps the
                            // view's space so the layout does not shift, while GONE is used for
                            // the icon and removes its space.
                            if (nativeAd.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                            }

                            if (nativeAd.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }

                            if (nativeAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView())
                                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                            }

                            if (nativeAd.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                            }

                            if (nativeAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(nativeAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // This method tells the Google Mobile Ads SDK that you have finished
                            // populating
                            // your native ad view with this native ad.
                            adView.setNativeAd(nativeAd);

                            // The old content is removed only after the new ad is fully bound, so
                            // the container is never left empty while loading.
                            nativeLayout.removeAllViews();
                            nativeLayout.addView(adView);
                            Log.e("Ad", "The ad native show.");
                            nativeRetryIndex = 0;
                            // The same wrap as after a banner load: the last character sends the
                            // index to -2, and adding 2 brings it back to 0.
                            if (adResponse.getAds_priority_text().length() == nativePriorityIndex + 1) {
                                nativePriorityIndex = -2;
                            }
                            nativePriorityIndex = nativePriorityIndex + 2;
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Ad", "The ad native failed.");
                            // Recurses with the next id; the listener built for the new loader
                            // handles its own failure in turn.
                            nativeRetryIndex += 1;
                            loadNativeAd(context, nativeLayout);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());

        } else {
            // Every primary native id failed, so the retry index is reset and the slot moves to
            // the next code.
            nativeRetryIndex = 0;
            advanceNative(context, nativeLayout);
        }
    }

   /**
    * The same as loadNativeAd but drawing ids from secondNativeIds. It shares nativeRetryIndex and
    * nativePriorityIndex with loadNativeAd and falls back through advanceNative in the same way.
    */
   public static void loadSecondaryNativeAd(Context context, LinearLayout nativeLayout) {
        if (nativeRetryIndex < secondNativeIds.size()) {
            new com.google.android.gms.ads.AdLoader.Builder(context, secondNativeIds.get(nativeRetryIndex))
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_native, null);

                            MediaView mediaView = adView.findViewById(R.id.ad_media);

                            adView.setMediaView(mediaView);

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                            if (nativeAd.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                            }

                            if (nativeAd.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }

                            if (nativeAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView())
                                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                            }

                            if (nativeAd.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                            }

                            if (nativeAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(nativeAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            adView.setNativeAd(nativeAd);

                            nativeLayout.removeAllViews();
                            nativeLayout.addView(adView);
                            Log.e("Adx", "The ad native show.");
                            nativeRetryIndex = 0;
                            // The same last-character wrap as in loadNativeAd, applied to the
                            // shared nativePriorityIndex.
                            if (adResponse.getAds_priority_text().length() == nativePriorityIndex + 1) {
                                nativePriorityIndex = -2;
                            }
                            nativePriorityIndex = nativePriorityIndex + 2;

                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Adx", "The ad native failed.");
                            nativeRetryIndex += 1;
                            loadSecondaryNativeAd(context, nativeLayout);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            nativeRetryIndex = 0;
            advanceNative(context, nativeLayout);
        }
    }

   /**
    * The same as loadInterstitialAd but drawing ids from secondInterstitialIds. It stores into the
    * same interstitialAd, so showInterstitialAd shows whichever list was preloaded.
    */
   public static void loadSecondaryInterstitialAd(Activity activity) {
        if (interstitialRetryIndex < secondInterstitialIds.size()) {

            InterstitialAd.load(
                    activity, secondInterstitialIds.get(interstitialRetryIndex), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // Called when the ad is loaded.
                            Log.e("Adx", "onAdLoaded");
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.e("Adx", "The ad was dismissed.");
                                            interstitialRetryIndex = 0;
                                            if (adResponse.getAds_priority_text().length() == interstitialPriorityIndex + 1) {
                                                interstitialPriorityIndex = -2;
                                            }
                                            nextInterstitial(activity);
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            Log.e("Adx", "The ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Don't forget to set the ad reference to null so you
                                            // don't show the ad a second time.
                                            interstitialAd = null;
                                            Log.e("Adx", "The ad was shown.");
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.e("Adx", loadAdError.getMessage());
                            interstitialAd = null;
                            interstitialRetryIndex += 1;
                            loadSecondaryInterstitialAd(activity);
                        }
                    });
        } else {
            interstitialRetryIndex = 0;
            nextInterstitial(activity);
        }
    }

   /**
    * The same id walk as loadSecondaryBannerAd, over bannerIds. On success it advances
    * smallNativePriorityIndex with the same wrap, and after the last failure it moves on with
    * advanceSmallNative.
    */
   public static void loadBannerAd(Context context, LinearLayout nativeLayout) {
        if (smallNativeRetryIndex < bannerIds.size()) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerIds.get(smallNativeRetryIndex));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    smallNativeRetryIndex++;
                    loadBannerAd(context, nativeLayout);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    nativeLayout.removeAllViews();
                    nativeLayout.addView(adView);
                    smallNativeRetryIndex = 0;
                    if (adResponse.getAds_priority_text().length() == smallNativePriorityIndex + 1) {
                        smallNativePriorityIndex = -2;
                    }
                    smallNativePriorityIndex = smallNativePriorityIndex + 2;
                }

            });
        } else {
            smallNativeRetryIndex = 0;
            advanceSmallNative(context, nativeLayout);
        }
    }

   /**
    * Loads a native ad from nativeIds into the ad_native_small layout, which binds no media, price
    * or store views. It walks ids with smallNativeRetryIndex rather than nativeRetryIndex, so a
    * full native slot and a small slot keep separate retry positions even though both read
    * nativeIds.
    */
   public static void loadSmallNativeAd(Context context, LinearLayout nativeLayout) {
        if (smallNativeRetryIndex < nativeIds.size()) {
            new com.google.android.gms.ads.AdLoader.Builder(context, nativeIds.get(smallNativeRetryIndex))
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // A null parent, as in loadNativeAd, so the root's layout parameters
                            // come from the container when the view is added.
                            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_native_small, null);

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                            if (nativeAd.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                            }

                            if (nativeAd.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }

                            if (nativeAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView())
                                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(nativeAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            adView.setNativeAd(nativeAd);
                            nativeLayout.removeAllViews();
                            nativeLayout.addView(adView);
                            smallNativeRetryIndex = 0;
                            // The small slot's priority index wraps and advances here after a
                            // successful load, just as the banner loaders do.
                            if (adResponse.getAds_priority_text().length() == smallNativePriorityIndex + 1) {
                                smallNativePriorityIndex = -2;
                            }
                            smallNativePriorityIndex = smallNativePriorityIndex + 2;
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            smallNativeRetryIndex += 1;
                            loadSmallNativeAd(context, nativeLayout);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            smallNativeRetryIndex = 0;
            advanceSmallNative(context, nativeLayout);
        }
    }

   /**
    * The same as loadSmallNativeAd but drawing ids from secondNativeIds, using the shared
    * small-slot indices and advanceSmallNative when its list is used up.
    */
   public static void loadSecondarySmallNativeAd(Context context, LinearLayout nativeLayout) {
        if (smallNativeRetryIndex < secondNativeIds.size()) {
            new com.google.android.gms.ads.AdLoader.Builder(context, secondNativeIds.get(smallNativeRetryIndex))
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_native_small, null);

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                            if (nativeAd.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                            }

                            if (nativeAd.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }

                            if (nativeAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView())
                                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(nativeAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            adView.setNativeAd(nativeAd);
                            nativeLayout.removeAllViews();
                            nativeLayout.addView(adView);
                            smallNativeRetryIndex = 0;
                            if (adResponse.getAds_priority_text().length() == smallNativePriorityIndex + 1) {
                                smallNativePriorityIndex = -2;
                            }
                            smallNativePriorityIndex = smallNativePriorityIndex + 2;
                        }
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            smallNativeRetryIndex += 1;
                            loadSecondarySmallNativeAd(context, nativeLayout);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            smallNativeRetryIndex = 0;
            advanceSmallNative(context, nativeLayout);
        }
    }

   /**
    * Shows the preloaded interstitial only on calls where adCounter is a multiple of adsrates, and
    * counts every call that gets past the network, adsstatus and ads_priority checks, shown or
    * not. Example: with a rate of 3, counts 0, 3 and 6 show, while 1, 2, 4 and 5 skip. A code of 0
    * or 2 shows the stored ad or hands over to retryInterstitial; 1 and 3 show nothing; any other
    * character goes to retryInterstitial.
    */
   public static void showInterstitialAd(Activity activity) {
        if (ConnectionUtils.isNetworkAvailable(activity)) {
            // Without a config, from a failed or skipped fetch, no ad is shown.
            if (adResponse != null && adResponse.getAdsstatus()) {
                if (adResponse.getAds_priority().equals("0")) {
                    if (adCounter % Integer.parseInt(adResponse.getAdsrates()) == 0) {
                        // Codes 0 and 2 both show whatever is in interstitialAd, because the list
                        // was already chosen when the ad was preloaded.
                        if (isCode0(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                            if (interstitialAd == null) {
                                Log.e("Ad", "The interstitial ad wasn't ready yet.");
                                retryInterstitial(activity);
                            } else {
                                // show does not clear interstitialAd itself.
                                // onAdShowedFullScreenContent clears it, and the dismiss callback
                                // starts the next preload.
                                interstitialAd.show(activity);
                            }
                        } else if (isCode1(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                        } else if (isCode2(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                            if (interstitialAd == null) {
                                Log.e("Adx", "The interstitial ad wasn't ready yet.");
                                retryInterstitial(activity);
                            } else {
                                interstitialAd.show(activity);
                            }
                        } else if (isCode3(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                        } else {
                            // An unknown character is treated like a missing ad: retryInterstitial
                            // steps to the next code.
                            retryInterstitial(activity);
                        }
                    }
                } else if (adResponse.getAds_priority().equals("1")) {
                    if (adCounter % Integer.parseInt(adResponse.getAdsrates()) == 0) {
                        if (isCode0(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                            if (interstitialAd == null) {
                                Log.e("Ad", "The interstitial ad wasn't ready yet.");
                                retryInterstitial(activity);
                            } else {
                                interstitialAd.show(activity);
                            }
                        } else if (isCode1(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                        } else if (isCode2(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {
                            if (interstitialAd == null) {
                                Log.e("Adx", "The interstitial ad wasn't ready yet.");
                                retryInterstitial(activity);
                            } else {
                                interstitialAd.show(activity);
                            }
                        } else if (isCode3(adResponse.getAds_priority_text(), interstitialPriorityIndex)) {

                        } else {
                            retryInterstitial(activity);
                        }
                    }
                } else {
                    // Other ads_priority values return before the counter is incremented.
                    return;
                }
                // Incremented after any show or retry in this call, so the modulo test above used
                // the value from before this call.
                adCounter = adCounter + 1;
            }
        }
    }
}
