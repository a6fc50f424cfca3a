package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config, which needs Google's servers: the values are held in a map
 * that a caller sets, fetch-and-activate always completes successfully, and a key that the map
 * lacks reads as false, 0 or "".
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces every value with those of the map. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        values.putAll(defaults);
        return new Task<>(true);
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>(true);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
