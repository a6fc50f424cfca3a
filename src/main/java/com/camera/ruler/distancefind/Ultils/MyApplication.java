package com.camera.ruler.distancefind.Ultils;

import android.app.Application;

import adutils.AdHelper;
import prefs.AppPrefs;

/**
 * The app: it opens the preferences at start. The ad SDK starts only when the splash calls
 * {@link #initSdk()}, once consent allows it.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.preferences = getSharedPreferences(AppPrefs.NAME, MODE_PRIVATE);
    }

    public void initSdk() {
        AdHelper.getInstance().start(this);
    }
}
