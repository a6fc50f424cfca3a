package adutils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's helper (the ad network is not rebuilt): it counts how often the SDK
 * was started, allows ads only once it was, and keeps the test device ids it is given.
 */
public class AdHelper {

    private static AdHelper instance;

    public int startCount;
    public final List<String> testDeviceIds = new ArrayList<>();

    public static synchronized AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public void start(Context context) {
        startCount++;
    }

    public boolean canShowAds(Context context) {
        return startCount > 0;
    }

    public void registerTestDevices(Context context, List<String> ids, boolean enabled) {
        testDeviceIds.clear();
        if (enabled) {
            testDeviceIds.addAll(ids);
        }
    }
}
