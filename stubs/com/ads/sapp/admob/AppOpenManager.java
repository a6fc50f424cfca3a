package com.ads.sapp.admob;

import android.app.Activity;

import callbacks.AppOpenCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the ad SDK's app-open manager (the ad network is not rebuilt): it keeps the screens
 * on which app-open ads are turned off, and an app-open ad it is asked to show never fills, so it
 * reports the ad dismissed at once.
 */
public class AppOpenManager {

    private static AppOpenManager instance;

    public final Set<Class<?>> disabledScreens = new HashSet<>();

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** Turns app-open ads off on the given screen. */
    public void disableAppResumeWithActivity(Class<?> screen) {
        disabledScreens.add(screen);
    }

    /** Shows the app-open ad of the first id that fills; none does here. */
    public void showAppOpenSplash(Activity activity, List<String> ids, boolean splash, AppOpenCallback callback) {
        callback.onAdDismissed();
    }
}
