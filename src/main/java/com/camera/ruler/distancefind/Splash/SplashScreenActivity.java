/*
 * Runs the launch screen: it settles ad consent, fills the shared ad-unit id lists, loads a splash
 * banner and then shows either an app-open ad or an interstitial before opening the language or
 * tutorial screen. Control goes from initViews, which branches on network state and the stored
 * CONSENT_CHECK value, through callConsent and handleConsentResult to callApi, which fills the
 * static ConstantIdAds lists and then calls loadBannerSplash. A finished banner load, or a short
 * delay, leads to one of the two full-screen ad paths, and each of these ends in
 * startNextActivity. The ConstantRemote flags read along the way are written by applyRemoteConfig.
 * That fetch starts at the end of initViews and runs alongside the rest, so early steps may still
 * see the flags' earlier values. isInit and handler are the per-instance state shared by these
 * steps.
 */
package com.camera.ruler.distancefind.Splash;

import adutils.AdHelper;
import adutils.ConsentFailureListener;
import adutils.ConsentManager;
import adutils.ConsentSuccessListener;

import listeners.InterstitialListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ads.sapp.admob.AppOpenManager;
import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.Tutorial.TutorialScreenActivity;
import com.camera.ruler.distancefind.Ultils.MyApplication;
import com.camera.ruler.distancefind.ads.AdsModel;
import com.camera.ruler.distancefind.ads.ApiService;
import com.camera.ruler.distancefind.ads.ConstantIdAds;
import com.camera.ruler.distancefind.ads.ConstantRemote;
import com.camera.ruler.distancefind.ads.IsNetWork;
import com.camera.ruler.distancefind.ads.TimeIntervalUtils;
import com.camera.ruler.distancefind.language.LanguageStartActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import network.ApiCallback;
import network.ApiResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import tracking.EventTracker;
import adloader.BannerAdLoader;
import adloader.ListDelayRunnable;
import adloader.ListLoadCallback;
import adloader.ListTimeoutRunnable;
import adloader.SingleDelayRunnable;
import adloader.SingleLoadCallback;
import adloader.SingleTimeoutRunnable;
import interstitial.InterstitialManager;
import interstitial.ListInterCallback;
import interstitial.LoadConfig;
import interstitial.SingleInterCallback;
import prefs.AppPrefs;
import databinding.ActivitySplashBinding;
import callbacks.AppOpenCallback;
import screen.ScreenUtil;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Assigned only in callConsent. handleConsentResult reads its consentInformation, so
     * handleConsentResult must run after callConsent has set this field, and every call to it
     * comes from there.
     */
    ConsentManager googleMobileAdsConsentManager;
    ActivitySplashBinding binding;
    /**
     * Assigned in showAppOpenSplash and handed to AppOpenManager. The EventTracker local in
     * loadBannerSplash has the same name but is a separate variable.
     */
    AppOpenCallback adCallback;
    /**
     * Guards MyApplication.initSdk. Every call site checks and sets this flag first, so the SDK is
     * initialised at most once per activity instance, whichever of the consent, API or fallback
     * paths gets there first.
     */
    boolean isInit = false;
    // Every delayed step of the splash is posted here, so onDestroy can cancel what is still pending.
    final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setup(this);
        
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Started again from the launcher while the task is already running
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // Closes the duplicate instance before any event is logged or any ad step is
            // scheduled, so the running task keeps the screen it already shows.
            finish();
            return;
        }
        // Logged only for a fresh launch, because the relaunch check above returns first.
        EventTracker.logEvent(this, "splash_open");
        initViews();
    }

    private void initViews() {
        // Turns off AppOpenManager's resume handling for this activity class while the splash runs
        // its own app-open flow.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashScreenActivity.class);
        // Gives every id list a new empty instance before anything can add to it. The success path
        // of callApi appends without clearing, so it depends on this reset.
        clearAds();
        // With no network, consent and the ad API are skipped and the next screen opens after 2 s.
        // The remote config request below still starts on this path.
        if (!IsNetWork.haveNetworkConnection(SplashScreenActivity.this)) {
            binding.banner.setVisibility(View.GONE);
            handler.postDelayed(this::startNextActivity, 2000);
            Log.e("abcd", "initView: 3");
        } else {
            // 0: consent not requested yet, 1: consent obtained, 2: consent not obtained
            int consentCheck = AppPrefs.preferences.getInt("CONSENT_CHECK", 0);
            // A stored 1 means consent was granted earlier, so ads are fetched without asking
            // again. A stored 2 skips ads for this launch.
            if (consentCheck != 0) {
                if (consentCheck != 1) {
                    if (consentCheck == 2) {
                        binding.banner.setVisibility(View.GONE);
                        handler.postDelayed(this::startNextActivity, 2000);
                        Log.e("abcd", "initView: 2");
                    }
                } else {
                    if(!isInit){
                        isInit = true;
                        ((MyApplication) getApplication()).initSdk();
                    }
                    callApi();
                    Log.e("abcd", "initView: 1");
                }
            } else {
                // No result has been stored yet, so the consent request runs. Its callbacks decide
                // what happens next through handleConsentResult.
                callConsent();
                Log.e("abcd", "initView: 0");
            }
        }
        // Started after the branch above has already scheduled or begun its own steps.
        // applyRemoteConfig therefore runs whenever the fetch completes, not at a fixed point in
        // the flow.
        callRemoteConfig();
    }
    /**
     * Receives the consent outcome from the success or failure listener, or from the direct check
     * in callConsent. The SDK is initialised only when consentAllowed is true, the consent manager
     * allows ad requests, and isInit is still false. The stored CONSENT_CHECK is based on
     * isConsentObtained, not on the parameter, so later launches take the 1 or 2 branch in
     * initViews.
     */
    private void handleConsentResult(boolean consentAllowed) {
        if (consentAllowed && googleMobileAdsConsentManager.consentInformation.canRequestAds() && !isInit) {
            isInit = true;
            ((MyApplication) getApplication()).initSdk();
        }

        if (ConsentManager.isConsentObtained(SplashScreenActivity.this)) {
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            editor.putInt("CONSENT_CHECK", 1);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            editor.putInt("CONSENT_CHECK", 2);
            editor.apply();
        }

        // Both conditions are needed to fetch ads. For example, consent obtained while
        // canRequestAds is false stores 1, but this launch still hides the banner and moves on
        // after 2 s. The next launch then calls callApi directly from initViews.
        if (ConsentManager.isConsentObtained(SplashScreenActivity.this) && googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            callApi();
        } else {
            binding.banner.setVisibility(View.GONE);
            handler.postDelayed(this::startNextActivity, 2000);
        }
    }
    private void callApi() {
        // mInterAll is reset on every call, including the offline return below.
        ConstantIdAds.mInterAll = null;
        if (!IsNetWork.haveNetworkConnection(this)) {
            binding.banner.setVisibility(View.GONE);
            // Offline here waits 3 s rather than the 2 s used in initViews and
            // handleConsentResult.
            handler.postDelayed(this::startNextActivity, 3000);
            return;
        }

        try {
            // The request is asynchronous, and the callbacks below continue the flow. All three
            // fallback paths behave the same way: a null or empty body, onFailure, and an
            // exception from building or enqueuing the call. Each clears the lists, adds only the
            // built-in ids, initialises the SDK once and loads the banner.
            ApiService.apiService.callAdsSplash().enqueue(new ApiCallback<List<AdsModel>>() {
                @Override
                public void onResponse(ApiResponse<List<AdsModel>> response) {
                    // A null body and an empty list are treated alike. Either way no server id is
                    // used.
                    if (response.body == null || response.body.isEmpty()) {
                        clearAds();
                        addAdsInGradle();
                        if (!isInit) {
                            isInit = true;
                            ((MyApplication) getApplication()).initSdk();
                        }
                        Log.d("checkAds", "Dir: Local, If API Empty or []");
                        loadBannerSplash();
                        return;
                    }
                    // Each returned entry is appended to the list matching its name. Names not
                    // listed here are ignored, and several entries with the same name all land in
                    // one list in response order. drive_id_test fills listDriveID, which later
                    // goes to registerTestDevices.
                    for (AdsModel ads_id : response.body) {
                        switch (ads_id.getName()) {
                            case "banner_ruler":
                                ConstantIdAds.banner_ruler.add(ads_id.getAds_id());
                                break;
                            case "inter_language":
                                ConstantIdAds.inter_language.add(ads_id.getAds_id());
                                break;
                            case "banner_splash":
                                ConstantIdAds.banner_splash.add(ads_id.getAds_id());
                                break;
                            case "inter_back_about":
                                ConstantIdAds.inter_back_about.add(ads_id.getAds_id());
                                break;
                            case "inter_ar_camera_guide":
                                ConstantIdAds.inter_ar_camera_guide.add(ads_id.getAds_id());
                                break;
                            case "open_splash":
                                ConstantIdAds.open_splash.add(ads_id.getAds_id());
                                break;
                            case "native_result":
                                ConstantIdAds.native_result.add(ads_id.getAds_id());
                                break;
                            case "inter_splash":
                                ConstantIdAds.inter_splash.add(ads_id.getAds_id());
                                break;
                            case "native_option_unit":
                                ConstantIdAds.native_option_unit.add(ads_id.getAds_id());
                                break;
                            case "inter_all":
                                ConstantIdAds.inter_all.add(ads_id.getAds_id());
                                break;
                            case "banner_all":
                                ConstantIdAds.banner_all.add(ads_id.getAds_id());
                                break;
                            case "inter_intro":
                                ConstantIdAds.inter_intro.add(ads_id.getAds_id());
                                break;
                            case "inter_ar_camera_result":
                                ConstantIdAds.inter_ar_camera_result.add(ads_id.getAds_id());
                                break;
                            case "native_home":
                                ConstantIdAds.native_home.add(ads_id.getAds_id());
                                break;
                            case "collapse_banner":
                                ConstantIdAds.collapse_banner.add(ads_id.getAds_id());
                                break;
                            case "drive_id_test":
                                ConstantIdAds.listDriveID.add(ads_id.getAds_id());
                                break;
                            case "banner_ruler_2d":
                                ConstantIdAds.banner_ruler_2d.add(ads_id.getAds_id());
                                break;
                            case "inter_per":
                                ConstantIdAds.inter_per.add(ads_id.getAds_id());
                                break;
                            case "collapse_banner_result":
                                ConstantIdAds.collapse_banner_result.add(ads_id.getAds_id());
                                break;
                            case "native_language":
                                ConstantIdAds.native_language.add(ads_id.getAds_id());
                                break;
                            case "native_permission":
                                ConstantIdAds.native_permission.add(ads_id.getAds_id());
                                break;
                            case "inter_2d_ruler_screen_guide":
                                ConstantIdAds.inter_2d_ruler_screen_guide.add(ads_id.getAds_id());
                                break;
                            case "inter_2d_ruler_screen_result":
                                ConstantIdAds.inter_2d_ruler_screen_result.add(ads_id.getAds_id());
                                break;
                            case "native_intro":
                                ConstantIdAds.native_intro.add(ads_id.getAds_id());
                                break;
                        }
                    }
                    // The built-in ids are appended after the server ids, so each list ends with
                    // its built-in id. For example, a response with two inter_splash entries
                    // yields a three-element inter_splash list, and the last element is the
                    // built-in one.
                    addAdsInGradle();
                    Log.d("checkAds", "Dir: API");
                    loadBannerSplash();
                }

                @Override
                public void onFailure(Throwable t) {
                    clearAds();
                    addAdsInGradle();
                    if (!isInit) {
                        isInit = true;
                        ((MyApplication) getApplication()).initSdk();
                    }
                    Log.d("checkAds", "Dir: Local, If API Empty or []");
                    loadBannerSplash();
                }
            });
        } catch (Exception e) {
            clearAds();
            addAdsInGradle();
            if (!isInit) {
                isInit = true;
                ((MyApplication) getApplication()).initSdk();
            }
            Log.d("checkAds", "Dir: Local, If API Empty or []");
            loadBannerSplash();
        }
    }

    /**
     * Appends one fixed id to each of 23 lists. listDriveID and mInterAll are not touched. Because
     * it appends rather than replaces, calling it twice without clearAds in between would leave
     * duplicates.
     */
    private void addAdsInGradle() {
        ConstantIdAds.open_splash.add("ca-app-pub-0000000000000000/0000000001");
        ConstantIdAds.inter_splash.add("ca-app-pub-0000000000000000/0000000002");
        ConstantIdAds.banner_splash.add("ca-app-pub-0000000000000000/0000000003");
        ConstantIdAds.banner_all.add("ca-app-pub-0000000000000000/0000000004");
        ConstantIdAds.native_language.add("ca-app-pub-0000000000000000/0000000005");
        ConstantIdAds.native_intro.add("ca-app-pub-0000000000000000/0000000006");
        ConstantIdAds.inter_intro.add("ca-app-pub-0000000000000000/0000000007");
        ConstantIdAds.native_permission.add("ca-app-pub-0000000000000000/0000000008");
        ConstantIdAds.inter_per.add("ca-app-pub-0000000000000000/0000000009");
        ConstantIdAds.native_option_unit.add("ca-app-pub-0000000000000000/0000000010");
        ConstantIdAds.collapse_banner.add("ca-app-pub-0000000000000000/0000000011");
        ConstantIdAds.native_home.add("ca-app-pub-0000000000000000/0000000012");
        ConstantIdAds.inter_all.add("ca-app-pub-0000000000000000/0000000013");
        ConstantIdAds.inter_back_about.add("ca-app-pub-0000000000000000/0000000014");
        ConstantIdAds.inter_language.add("ca-app-pub-0000000000000000/0000000015");
        ConstantIdAds.inter_ar_camera_guide.add("ca-app-pub-0000000000000000/0000000016");
        ConstantIdAds.inter_ar_camera_result.add("ca-app-pub-0000000000000000/0000000017");
        ConstantIdAds.banner_ruler.add("ca-app-pub-0000000000000000/0000000018");
        ConstantIdAds.inter_2d_ruler_screen_guide.add("ca-app-pub-0000000000000000/0000000019");
        ConstantIdAds.inter_2d_ruler_screen_result.add("ca-app-pub-0000000000000000/0000000020");
        ConstantIdAds.native_result.add("ca-app-pub-0000000000000000/0000000021");
        ConstantIdAds.collapse_banner_result.add("ca-app-pub-0000000000000000/0000000022");
        ConstantIdAds.banner_ruler_2d.add("ca-app-pub-0000000000000000/0000000023");
    }

    /**
     * Has three outcomes. With no network, or with no banner id or the banner_splash flag off, the
     * banner is hidden and runDelayedSplashAd runs after 1.5 s. Otherwise the banner is loaded,
     * and its onLoadFinished callback makes the same app-open versus interstitial choice. Test
     * devices are registered on every path from the ids collected in listDriveID.
     */
    private void loadBannerSplash() {
        if (!IsNetWork.haveNetworkConnection(this)) {
            binding.banner.setVisibility(View.GONE);
            AdHelper.getInstance().registerTestDevices(this, ConstantIdAds.listDriveID, true);
            handler.postDelayed(this::runDelayedSplashAd, 1500);
            return;
        }
        // banner_splash keeps its earlier value unless applyRemoteConfig has already run, so this
        // check depends on how fast the remote fetch finishes.
        if (ConstantIdAds.banner_splash.isEmpty() || !ConstantRemote.banner_splash) {
            binding.banner.setVisibility(View.GONE);
            AdHelper.getInstance().registerTestDevices(this, ConstantIdAds.listDriveID, true);
            handler.postDelayed(this::runDelayedSplashAd, 1500);
            return;
        }
        binding.banner.setVisibility(View.VISIBLE);
        EventTracker adCallback = new EventTracker() {
            @Override
            public void onLoadFinished() {
                // The same choice as runDelayedSplashAd, made once the banner load reports it has
                // finished.
                if (isShowAppOpenOrInter()) {
                    showAppOpenSplash();
                } else {
                    showAppInterSplash();
                }
            }
        };
        BannerAdLoader bannerAdLoader = BannerAdLoader.getInstance();
        List<String> bannerSplash = ConstantIdAds.banner_splash;
        AdHelper.getInstance().registerTestDevices(this, ConstantIdAds.listDriveID, true);
        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_container_banner);
        // Three cases hide both the banner container and its shimmer placeholder: the loader
        // reports ads disabled, the list is null, or the list is empty.
        if (!bannerAdLoader.isAdsEnabled()) {
            bannerContainer.setVisibility(View.GONE);
            shimmerContainer.setVisibility(View.GONE);
        } else if (bannerSplash == null) {
            bannerContainer.setVisibility(View.GONE);
            shimmerContainer.setVisibility(View.GONE);
        } else if (bannerSplash.size() == 0) {
            bannerContainer.setVisibility(View.GONE);
            shimmerContainer.setVisibility(View.GONE);
        } else {
            // Copies the shared static list into a new ArrayList and passes that copy to the
            // loader.
            ArrayList<String> bannerIds = new ArrayList<>();
            for (String id : bannerSplash) {
                bannerIds.add(id);
            }
            // The loader's bannerLoaded flag is reset before each new splash banner load.
            bannerAdLoader.bannerLoaded = false;
            bannerAdLoader.loadBanner(SplashScreenActivity.this, bannerIds, bannerContainer,
                    shimmerContainer, adCallback, Boolean.FALSE, "BANNER_INLINE_LARGE_STYLE", 2000);
        }
    }

    /**
     * The delayed step used when no splash banner is loaded.
     */
    private void runDelayedSplashAd() {
        if (isShowAppOpenOrInter()) {
            showAppOpenSplash();
        } else {
            showAppInterSplash();
        }
    }

    /**
     * Picks app-open when a random value in 1..99 is at most the rate taken from the first remote
     * list entry. For example, a rate of 30 gives app-open for 30 of the 99 possible values, a
     * rate of 0 never does, and 99 or more always does. Any exception, such as a null or empty
     * list or a non-numeric entry, returns true, so the app-open path is taken.
     */
    private boolean isShowAppOpenOrInter() {
        try {
            int rate = Integer.parseInt(ConstantRemote.rate_aoa_inter_splash.get(0));
            return new Random().nextInt(99) + 1 <= rate;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Without network, with no app-open id, or with the open_splash flag off, the next screen
     * opens at once. Otherwise navigation waits for the callback's onAdDismissed.
     */
    private void showAppOpenSplash() {
        if (!IsNetWork.haveNetworkConnection(this)) {
            startNextActivity();
            return;
        }

        if (ConstantIdAds.open_splash.isEmpty() || !ConstantRemote.open_splash) {
            startNextActivity();
        } else {
            adCallback = new AppOpenCallback() {
                @Override
                public void onAdDismissed() {
                    startNextActivity();
                }
            };
            AppOpenManager.getInstance().showAppOpenSplash(SplashScreenActivity.this, ConstantIdAds.open_splash, true, adCallback);
        }
    }

    /**
     * Has the same guards as showAppOpenSplash. Once an ad is requested, the listener's three
     * events, failed, dismissed and closed, all lead to startNextActivity.
     */
    private void showAppInterSplash() {
        if (!IsNetWork.haveNetworkConnection(this)) {
            startNextActivity();
            return;
        }

        if (ConstantIdAds.inter_splash.isEmpty() || !ConstantRemote.inter_splash) {
            startNextActivity();
        } else {
            InterstitialManager interstitialManager = InterstitialManager.getInstance();
            ArrayList<String> interSplash = ConstantIdAds.inter_splash;
            InterstitialListener listener = new InterstitialListener() {
                @Override
                public void onAdFailed() {
                    startNextActivity();
                }

                @Override
                public void onAdDismissed() {
                    startNextActivity();
                }

                @Override
                public void onAdClosed() {
                    startNextActivity();
                }
            };
            // When AdHelper disallows ads, the dismissed callback is invoked directly, so the flow
            // moves on without loading anything.
            if (!AdHelper.getInstance().canShowAds(this)) {
                listener.onAdDismissed();
                return;
            }
            LoadConfig config = interstitialManager.config;
            if (config.adNetwork != 0) {
                return;
            }
            // idLoadMode 0 loads only the last id, 1 loads the whole id list
            int idLoadMode = config.idLoadMode;
            // The delay runnable at 3.5 s and the timeout runnable at 15 s are both posted on this
            // activity's handler, so onDestroy cancels them too. splashTimedOut and splashShown
            // are reset first so the flags from an earlier run do not carry over. The handler and
            // the timeout runnable are stored on the loader, which gives the load callback access
            // to the pending timeout.
            if (idLoadMode == 1) {
                BannerAdLoader adLoader = BannerAdLoader.getInstance();
                ListInterCallback callback = new ListInterCallback(listener);
                adLoader.splashTimedOut = false;
                adLoader.splashShown = false;
                Log.i("Admob",
                        "loadSplashInterstitalAds  start time loading:"
                        + Calendar.getInstance().getTimeInMillis() + "    ShowLoadingSplash:" + adLoader.showLoadingSplash);
                handler.postDelayed(new ListDelayRunnable(adLoader, this, callback), 3500L);
                adLoader.timeoutHandler = handler;
                adLoader.timeoutRunnable = new ListTimeoutRunnable(adLoader, this, callback);
                adLoader.timeoutHandler.postDelayed(adLoader.timeoutRunnable, 15000L);
                adLoader.showLoadingSplash = true;
                adLoader.loadInterstitialList(this, interSplash, new ListLoadCallback(adLoader, this, callback));
            } else if (idLoadMode == 0) {
                BannerAdLoader adLoader = BannerAdLoader.getInstance();
                // The last id is taken. After addAdsInGradle that is always the built-in
                // inter_splash id, even when the server returned others. The list is known to be
                // non-empty from the check at the top.
                String adId = interSplash.get(interSplash.size() - 1);
                SingleInterCallback callback = new SingleInterCallback(listener);
                adLoader.splashTimedOut = false;
                adLoader.splashShown = false;
                Log.i("Admob",
                        "loadSplashInterstitalAds  start time loading:"
                        + Calendar.getInstance().getTimeInMillis() + "    ShowLoadingSplash:" + adLoader.showLoadingSplash);
                handler.postDelayed(new SingleDelayRunnable(adLoader, this, callback), 3500L);
                adLoader.timeoutHandler = handler;
                adLoader.timeoutRunnable = new SingleTimeoutRunnable(adLoader, this, callback);
                adLoader.timeoutHandler.postDelayed(adLoader.timeoutRunnable, 15000L);
                adLoader.showLoadingSplash = true;
                adLoader.loadInterstitial(this, adId, new SingleLoadCallback(adLoader, this, callback));
            }
        }
    }

    /**
     * Chooses the screen from the stored language value. A value of 1 always goes to the language
     * screen. Any other value goes there when its decimal text occurs in show_language; for
     * example, 3 with show_language "2,3" matches. Everything else goes to the tutorial screen.
     * finish() removes the splash from the back stack.
     */
    private void startNextActivity() {
        Log.e("call_api_check", "cancelCallApi - end: true - " + System.currentTimeMillis());
        if (AppPrefs.getLanguage(SplashScreenActivity.this) == 1) {
            startNextActivity(LanguageStartActivity.class, null);
        } else if (ConstantRemote.show_language.contains(String.valueOf(AppPrefs.getLanguage(SplashScreenActivity.this)))) {
            startNextActivity(LanguageStartActivity.class, null);
        } else {
            startNextActivity(TutorialScreenActivity.class, null);
        }
        finish();
    }

    /**
     * Assigns new list instances rather than clearing the old ones, so any code still holding a
     * previous list keeps its contents. This covers 24 lists, including listDriveID, but not
     * mInterAll.
     */
    private void clearAds() {
        ConstantIdAds.open_splash = new ArrayList<>();
        ConstantIdAds.inter_splash = new ArrayList<>();
        ConstantIdAds.banner_splash = new ArrayList<>();
        ConstantIdAds.banner_all = new ArrayList<>();
        ConstantIdAds.native_language = new ArrayList<>();
        ConstantIdAds.native_intro = new ArrayList<>();
        ConstantIdAds.inter_intro = new ArrayList<>();
        ConstantIdAds.native_permission = new ArrayList<>();
        ConstantIdAds.inter_per = new ArrayList<>();
        ConstantIdAds.native_option_unit = new ArrayList<>();
        ConstantIdAds.collapse_banner = new ArrayList<>();
        ConstantIdAds.native_home = new ArrayList<>();
        ConstantIdAds.inter_all = new ArrayList<>();
        ConstantIdAds.inter_back_about = new ArrayList<>();
        ConstantIdAds.inter_language = new ArrayList<>();
        ConstantIdAds.inter_ar_camera_guide = new ArrayList<>();
        ConstantIdAds.inter_ar_camera_result = new ArrayList<>();
        ConstantIdAds.banner_ruler = new ArrayList<>();
        ConstantIdAds.inter_2d_ruler_screen_guide = new ArrayList<>();
        ConstantIdAds.inter_2d_ruler_screen_result = new ArrayList<>();
        ConstantIdAds.native_result = new ArrayList<>();
        ConstantIdAds.collapse_banner_result = new ArrayList<>();
        ConstantIdAds.banner_ruler_2d = new ArrayList<>();
        ConstantIdAds.listDriveID = new ArrayList<>();
    }


    /**
     * The body is empty and does not call super, so Back does nothing while the splash runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable posted on this handler: the navigation delays, the banner
        // fallback delays and the interstitial delay and timeout runnables. None of them runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Creates the shared ConsentManager on first use with the application context and reuses it
     * afterwards. The request's success and failure listeners both report back through
     * handleConsentResult.
     */
    private void callConsent() {
        Context applicationContext = getApplicationContext();
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        ConsentManager consentManager = ConsentManager.instance;
        googleMobileAdsConsentManager = consentManager;
        consentManager.underAgeOfConsent = false;
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
        debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
        debugSettingsBuilder.addTestDeviceHashedId(consentManager.testDeviceHashedId);
        debugSettingsBuilder.build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // underAgeOfConsent is set to false just above, and that value is passed on here as the
        // under-age tag.
        paramsBuilder.setTagForUnderAgeOfConsent(consentManager.underAgeOfConsent);
        ConsentRequestParameters params = paramsBuilder.build();
        ConsentInformation consentInformation = consentManager.consentInformation;
        consentInformation.requestConsentInfoUpdate(this, params,
                new ConsentSuccessListener(consentManager, this, this::handleConsentResult),
                new ConsentFailureListener(consentManager, this::handleConsentResult, this));
        // When ads can already be requested from a previously stored consent state, the result is
        // handled right away instead of waiting for the update. getAndSet makes this direct call
        // happen at most once per ConsentManager instance.
        if (consentInformation.canRequestAds() && !consentManager.initCalled.getAndSet(true)) {
            handleConsentResult(ConsentManager.isConsentObtained(this));
        }
    }

    /**
     * Stores the current time as the start time and resets the between-interstitials value to 0 on
     * TimeIntervalUtils before the remote fetch begins.
     */
    private void callRemoteConfig() {
        TimeIntervalUtils.INSTANCE.setTimeShowInterFromStart(System.currentTimeMillis());
        TimeIntervalUtils.INSTANCE.setTimeShowInterFromBetween(0);
        ConstantRemote.initRemoteConfig(SplashScreenActivity::applyRemoteConfig);
    }

    /**
     * Declared static, so it keeps no reference to the activity. When the fetch fails, every
     * ConstantRemote value keeps what it held before. The key strings are read exactly as written,
     * so renaming one here stops that flag from following the server value.
     */
    private static void applyRemoteConfig(Task task) {
        if (task.isSuccessful()) {
            ConstantRemote.open_splash = ConstantRemote.getRemoteConfigBoolean("open_splash_v134");
            ConstantRemote.inter_splash = ConstantRemote.getRemoteConfigBoolean("inter_splash_v134");
            ConstantRemote.open_resume = ConstantRemote.getRemoteConfigBoolean("open_resume_v134");
            ConstantRemote.banner_all = ConstantRemote.getRemoteConfigBoolean("banner_all_v134");
            ConstantRemote.native_language = ConstantRemote.getRemoteConfigBoolean("native_language_v134");
            ConstantRemote.native_intro = ConstantRemote.getRemoteConfigBoolean("native_intro_v134");
            ConstantRemote.inter_intro = ConstantRemote.getRemoteConfigBoolean("inter_intro_v134");
            ConstantRemote.native_per = ConstantRemote.getRemoteConfigBoolean("native_per_v134");
            ConstantRemote.collapse_banner = ConstantRemote.getRemoteConfigBoolean("collapse_banner_v134");
            ConstantRemote.inter_on_range = ConstantRemote.getRemoteConfigBoolean("inter_on_range_v134");
            ConstantRemote.inter_about_range = ConstantRemote.getRemoteConfigBoolean("inter_about_range_v134");
            ConstantRemote.inter_default_ruler = ConstantRemote.getRemoteConfigBoolean("inter_default_ruler_v134");
            ConstantRemote.inter_2d_ruler = ConstantRemote.getRemoteConfigBoolean("inter_2d_ruler_v134");
            ConstantRemote.interval_between_interstitial = ConstantRemote.getRemoteConfigLong("interval_between_interstitial_v134");
            ConstantRemote.interstitial_from_start = ConstantRemote.getRemoteConfigLong("interstitial_from_start_v134");
            // Read with its own getter, and used as a list whose first element
            // isShowAppOpenOrInter parses as the app-open rate.
            ConstantRemote.rate_aoa_inter_splash = ConstantRemote.getRemoteConfigOpenSplash("rate_aoa_inter_splash_v134");
            ConstantRemote.native_home = ConstantRemote.getRemoteConfigBoolean("native_home_v134");
            ConstantRemote.banner_splash = ConstantRemote.getRemoteConfigBoolean("banner_splash");
            ConstantRemote.show_option_unit = ConstantRemote.getRemoteConfigString("show_option_unit");
            ConstantRemote.test_ui_options_unit = ConstantRemote.getRemoteConfigBoolean("test_ui_options_unit");
            ConstantRemote.inter_per = ConstantRemote.getRemoteConfigBoolean("inter_per");
            ConstantRemote.native_option_unit = ConstantRemote.getRemoteConfigBoolean("native_option_unit");
            ConstantRemote.inter_back_about = ConstantRemote.getRemoteConfigBoolean("inter_back_about");
            ConstantRemote.inter_language = ConstantRemote.getRemoteConfigBoolean("inter_language");
            ConstantRemote.inter_ar_camera_guide = ConstantRemote.getRemoteConfigBoolean("inter_ar_camera_guide");
            ConstantRemote.inter_ar_camera_result = ConstantRemote.getRemoteConfigBoolean("inter_ar_camera_result");
            ConstantRemote.banner_ruler = ConstantRemote.getRemoteConfigBoolean("banner_ruler");
            ConstantRemote.inter_2d_ruler_screen_guide = ConstantRemote.getRemoteConfigBoolean("inter_2d_ruler_screen_guide");
            ConstantRemote.inter_2d_ruler_screen_result = ConstantRemote.getRemoteConfigBoolean("inter_2d_ruler_screen_result");
            ConstantRemote.native_result = ConstantRemote.getRemoteConfigBoolean("native_result");
            ConstantRemote.collapse_banner_result = ConstantRemote.getRemoteConfigBoolean("collapse_banner_result");
            ConstantRemote.banner_ruler_2d = ConstantRemote.getRemoteConfigBoolean("banner_ruler_2d");
            // Read as a string and matched with contains against the stored language value in
            // startNextActivity.
            ConstantRemote.show_language = ConstantRemote.getRemoteConfigString("show_language");
            ConstantRemote.show_permission = ConstantRemote.getRemoteConfigString("show_permission");
        }
    }
}
