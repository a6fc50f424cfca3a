package interstitial;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's interstitial loader (the ad network is not rebuilt): it hands back a
 * request that never fills.
 */
public class InterstitialLoader {

    private static InterstitialLoader instance;

    public static synchronized InterstitialLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialLoader();
        }
        return instance;
    }

    public InterstitialAd loadInterstitial(Activity activity, ArrayList<String> ids) {
        return new InterstitialAd();
    }
}
