package adloader;

import android.app.Activity;

import interstitial.ListInterCallback;

/**
 * Stand-in for the ad SDK's 3.5 s check of a whole id list; it acts as {@link SingleDelayRunnable}.
 */
public class ListDelayRunnable extends SingleDelayRunnable {

    public ListDelayRunnable(BannerAdLoader loader, Activity activity, ListInterCallback callback) {
        super(loader, activity, callback);
    }
}
