package adloader;

import android.app.Activity;

import interstitial.ListInterCallback;

/**
 * Stand-in for the ad SDK's timeout of a whole id list; it acts as {@link SingleTimeoutRunnable}.
 */
public class ListTimeoutRunnable extends SingleTimeoutRunnable {

    public ListTimeoutRunnable(BannerAdLoader loader, Activity activity, ListInterCallback callback) {
        super(loader, activity, callback);
    }
}
