/*
 * Holds the ad switches, interval limits and option strings as static defaults, and wraps
 * FirebaseRemoteConfig. initRemoteConfig starts a fetch-and-activate and hands its completion to
 * the listener. The getters read the active value for a key. No shown code writes fetched values
 * into these fields, so they keep their defaults until some caller assigns them.
 */
package com.camera.ruler.distancefind.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

/**
 * The remote-config switches of the ads. Every flag is on until a fetch says otherwise.
 */
public class ConstantRemote {

    /**
     * The flags default to true, so a slot stays on when no remote value is ever copied in.
     */
    public static boolean open_splash = true;
    public static boolean inter_splash = true;
    public static boolean open_resume = true;
    public static boolean banner_all = true;
    public static boolean native_language = true;
    public static boolean native_intro = true;
    public static boolean inter_intro = true;
    public static boolean native_per = true;
    public static boolean collapse_banner = true;
    public static boolean inter_on_range = true;
    public static boolean inter_about_range = true;
    public static boolean inter_default_ruler = true;
    public static boolean inter_2d_ruler = true;
    public static boolean native_home = true;
    public static boolean banner_splash = true;
    public static boolean test_ui_options_unit = true;
    public static boolean inter_per = true;
    public static boolean native_option_unit = true;
    public static boolean inter_back_about = true;
    public static boolean inter_language = true;
    public static boolean inter_ar_camera_guide = true;
    public static boolean inter_ar_camera_result = true;
    public static boolean banner_ruler = true;
    public static boolean inter_2d_ruler_screen_guide = true;
    public static boolean inter_2d_ruler_screen_result = true;
    public static boolean native_result = true;
    public static boolean collapse_banner_result = true;
    public static boolean banner_ruler_2d = true;

    /**
     * Both limits default to 0. The list and the three strings start empty, not null.
     */
    public static long interval_between_interstitial = 0;
    public static long interstitial_from_start = 0;
    public static ArrayList<String> rate_aoa_inter_splash = new ArrayList<>();
    public static String show_option_unit = "";
    public static String show_language = "";
    public static String show_permission = "";

    /** Fetches and activates the remote values, then tells the listener. */
    public static void initRemoteConfig(OnCompleteListener<Boolean> listener) {
        // The listener runs whether the fetch succeeds or fails, so it has to check the task
        // before using its result.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(listener);
    }

    public static boolean getRemoteConfigBoolean(String key) {
        // For a key with no remote or default value, Firebase returns false here, 0 from getLong
        // and an empty string from getString.
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static long getRemoteConfigLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public static String getRemoteConfigString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /** The comma-separated value as a list, each entry trimmed. */
    public static ArrayList<String> getRemoteConfigOpenSplash(String key) {
        ArrayList<String> list = new ArrayList<>();
        // String.split drops trailing empty entries, so "a, b," gives [a, b], but "a,,b" keeps an
        // empty middle entry. An empty value gives a one-element list holding an empty string,
        // never an empty list.
        for (String entry : getRemoteConfigString(key).split(",")) {
            list.add(entry.trim());
        }
        return list;
    }
}
