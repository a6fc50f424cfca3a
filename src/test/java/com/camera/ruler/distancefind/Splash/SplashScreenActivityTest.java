/*
 * Robolectric tests of the splash screen's launch paths: consent, ad ids fetched from a local mock
 * API, remote config values, the stored language, and the ad shown before the next screen. reset
 * clears the shared singletons that each test changes and pauses the choreographer. serve starts a
 * MockWebServer on the API port with one queued answer. launch builds the splash from the launcher
 * intent, and nextScreen advances the main looper until the splash starts an activity. Tests then
 * check the stored CONSENT_CHECK value, the id lists in ConstantIdAds and that no second screen
 * follows.
 */
package com.camera.ruler.distancefind.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.camera.ruler.distancefind.Tutorial.TutorialScreenActivity;
import com.camera.ruler.distancefind.ads.ConstantIdAds;
import com.camera.ruler.distancefind.ads.ConstantRemote;
import com.camera.ruler.distancefind.language.LanguageStartActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import adutils.AdHelper;
import adutils.ConsentManager;
import interstitial.InterstitialManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /** The port of ads.api.url in the pom. */
    private static final int API_PORT = 18765;
    /**
     * The banner_ruler id the tests expect in the list whatever the API answers; it comes after
     * any id from the API.
     */
    private static final String LOCAL_BANNER_RULER = "ca-app-pub-0000000000000000/0000000018";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null unless a test calls serve; stopServer shuts it down after each test.
     */
    private MockWebServer server;

    @Before
    public void reset() {
        // The splash's shimmer animates without end: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        // Cleared so a test can tell by assertNull whether this launch created a ConsentManager.
        ConsentManager.instance = null;
        // Consent defaults to not required; one test sets REQUIRED to take the refused path.
        UserMessagingPlatform.getConsentInformation(app).consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        // Reset so startCount counts only the starts made in the current test.
        AdHelper.getInstance().startCount = 0;
        InterstitialManager.getInstance().config.idLoadMode = 0;
        // No arguments set an empty map of defaults, dropping values that an earlier test set.
        remoteValues();
    }

    @After
    public void stopServer() throws Exception {
        // Several tests never call serve, so there may be no server to shut down.
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void launcherOnFirstLaunchOpensLanguageScreen() {
        SplashScreenActivity splash = launch();

        assertEquals(LanguageStartActivity.class.getName(), nextScreen(splash, 10_000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchOnlineAsksConsentFetchesIdsAndOpensOneScreen() throws Exception {
        // Three entries: a known slot, a name matching no slot, and a drive id.
        serve(new MockResponse().setBody("[{\"name\":\"banner_ruler\",\"ads_id\":\"api-banner\"},"
                + "{\"name\":\"unknown_slot\",\"ads_id\":\"ignored\"},"
                + "{\"name\":\"drive_id_test\",\"ads_id\":\"device-1\"}]"));

        SplashScreenActivity splash = launch();
        Intent next = nextScreen(splash, 10_000);

        // A consent asked for and given online is stored as 1.
        assertEquals(1, AppPrefs.preferences.getInt("CONSENT_CHECK", 0));
        assertEquals(1, AdHelper.getInstance().startCount);
        // takeRequest returns the first recorded request; the splash must have asked for the /ads
        // path.
        assertEquals("/ads", server.takeRequest().getPath());
        // The API's id comes first, followed by the local one.
        assertEquals(Arrays.asList("api-banner", LOCAL_BANNER_RULER), ConstantIdAds.banner_ruler);
        assertEquals(Arrays.asList("device-1"), ConstantIdAds.listDriveID);
        // The entry with an unknown name must not end up in another slot's list.
        assertFalse(ConstantIdAds.open_splash.contains("ignored"));
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        // Runs 20 more seconds of clock and expects no second start.
        assertNoOtherScreen(splash);
    }

    @Test
    public void offlineSkipsConsentAndApiAndMovesOnAfterTwoSeconds() throws Exception {
        serve(new MockResponse().setBody("[]"));
        // With no active network the splash counts as offline; the server still answers, so its
        // zero request count shows that it was never called.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        SplashScreenActivity splash = launch();
        // 1900 ms starts nothing and 100 ms more does, which puts the move at exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(LanguageStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(ConsentManager.instance);
        assertEquals(0, server.getRequestCount());
        assertEquals(0, AppPrefs.preferences.getInt("CONSENT_CHECK", 0));
    }

    @Test
    public void consentRefusedStoresTwoAndMovesOnAfterTwoSecondsWithoutIds() {
        // With REQUIRED status the test expects a stored 2, no ad start and no ids.
        UserMessagingPlatform.getConsentInformation(app).consentStatus = ConsentInformation.ConsentStatus.REQUIRED;

        SplashScreenActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(LanguageStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, AppPrefs.preferences.getInt("CONSENT_CHECK", 0));
        assertEquals(0, AdHelper.getInstance().startCount);
        assertTrue(ConstantIdAds.open_splash.isEmpty());
    }

    @Test
    public void storedConsentSkipsTheRequestAndFetchesIds() throws Exception {
        serve(new MockResponse().setBody("[{\"name\":\"inter_splash\",\"ads_id\":\"api-inter\"}]"));
        // A consent stored as 1 before launch makes the splash skip the request but still fetch
        // ids.
        storeInt("CONSENT_CHECK", 1);

        SplashScreenActivity splash = launch();
        nextScreen(splash, 10_000);

        assertNull(ConsentManager.instance);
        assertEquals(1, server.getRequestCount());
        assertEquals("api-inter", ConstantIdAds.inter_splash.get(0));
        assertEquals(1, AdHelper.getInstance().startCount);
    }

    @Test
    public void emptyListHttpErrorOrNoServerGiveLocalIdsAlone() throws Exception {
        storeInt("CONSENT_CHECK", 1);
        // Three rounds: an empty list, an HTTP 500, and null for no server at all, so the
        // connection fails.
        MockResponse[] answers = {new MockResponse().setBody("[]"), new MockResponse().setResponseCode(500), null};
        for (MockResponse answer : answers) {
            if (answer != null) {
                serve(answer);
            }
            SplashScreenActivity splash = launch();
            nextScreen(splash, 10_000);
            assertEquals(Arrays.asList(LOCAL_BANNER_RULER), ConstantIdAds.banner_ruler);
            assertTrue(ConstantIdAds.listDriveID.isEmpty());
            // Shut down and nulled so the next round starts a new server on the same port, and the
            // @After method has nothing left to shut down.
            stopServer();
            server = null;
        }
    }

    @Test
    public void remoteConfigSetsFlagsAndTheRateList() {
        // The rate is given as "40, 60" with a space and is expected back as ["40", "60"], so the
        // spaces are not kept.
        remoteValues("open_splash_v134", true, "banner_ruler", true, "interval_between_interstitial_v134", 30,
                "rate_aoa_inter_splash_v134", "40, 60", "show_option_unit", "cm");
        // Set true before launch; the defaults give no inter_splash_v134 key, so the later
        // assertFalse shows that the splash wrote the flag.
        ConstantRemote.inter_splash = true;

        nextScreen(launch(), 10_000);

        assertTrue(ConstantRemote.open_splash);
        assertTrue(ConstantRemote.banner_ruler);
        assertFalse(ConstantRemote.inter_splash);
        assertEquals(30, ConstantRemote.interval_between_interstitial);
        assertEquals(Arrays.asList("40", "60"), ConstantRemote.rate_aoa_inter_splash);
        assertEquals("cm", ConstantRemote.show_option_unit);
    }

    @Test
    public void storedLanguageChoosesTheNextScreen() {
        // Language 2 appears in show_language "2,3" and leads to the language screen; 4 is not
        // listed and leads to the tutorial.
        storeInt(AppPrefs.LANGUAGE, 2);
        remoteValues("show_language", "2,3");
        assertEquals(LanguageStartActivity.class.getName(), nextScreen(launch(), 10_000).getComponent().getClassName());

        storeInt(AppPrefs.LANGUAGE, 4);
        assertEquals(TutorialScreenActivity.class.getName(), nextScreen(launch(), 10_000).getComponent().getClassName());
    }

    @Test
    public void everyAdPathStartsExactlyOneScreen() {
        // Remote values, and the interstitial's id load mode: banner, app-open ad, interstitial.
        Object[][] paths = {
                {0, "banner_splash", true},
                {0, "open_splash_v134", true, "rate_aoa_inter_splash_v134", "100"},
                {0, "inter_splash_v134", true, "rate_aoa_inter_splash_v134", "0"},
                {1, "inter_splash_v134", true, "rate_aoa_inter_splash_v134", "0"},
        };
        for (Object[] path : paths) {
            // The first element is the load mode; the rest alternate remote key and value.
            InterstitialManager.getInstance().config.idLoadMode = (int) path[0];
            // copyOfRange drops the load mode, so remoteValues gets only the pairs.
            remoteValues(Arrays.copyOfRange(path, 1, path.length));
            SplashScreenActivity splash = launch();
            nextScreen(splash, 10_000);
            assertTrue(splash.isFinishing());
            assertNoOtherScreen(splash);
        }
    }

    @Test
    public void backIsIgnoredAndASecondLauncherStartFinishesAtOnce() {
        SplashScreenActivity splash = launch();
        // Back must not finish the splash while it is working.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        nextScreen(splash, 10_000);

        ActivityController<SplashScreenActivity> second = Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent());
        // A splash that is not the task root finishes during setup and must start nothing, even
        // after 20 seconds of clock.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertTrue(second.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(second.get()).getNextStartedActivity());
    }

    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private SplashScreenActivity launch() {
        // setup runs create, start, resume and the first layout before the activity is returned.
        return Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent()).setup().get();
    }

    /** Runs the clock, and lets the API answer arrive, until the splash starts a screen. */
    private static Intent nextScreen(SplashScreenActivity splash, long maxMillis) {
        // Moves up to maxMillis of simulated time in 100 ms steps; 10_000 allows 100 steps.
        for (long waited = 0; waited < maxMillis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                // idleFor moves only the simulated clock, so this real sleep gives the network
                // thread time to deliver the API answer.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no next screen");
    }

    private static void assertNoOtherScreen(SplashScreenActivity splash) {
        // 20 seconds of clock covers the 2 s fallback timer, so any late second start would show
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private void serve(MockResponse response) throws Exception {
        server = new MockWebServer();
        // Enqueued before start, so the first request receives this answer.
        server.enqueue(response);
        server.start(API_PORT);
    }

    private void storeInt(String key, int value) {
        // commit writes synchronously, so the value is stored before the splash reads it.
        app.getSharedPreferences(AppPrefs.NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * Arguments alternate key and value: ("a", 1, "b", true) gives {a=1, b=true}, and an odd count
     * indexes past the end.
     */
    private static void remoteValues(Object... keysAndValues) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }
}
