package adloader;

import android.app.Activity;

import interstitial.ListInterCallback;

/**
 * Stand-in for the ad SDK's load callback of a whole id list; it acts as
 * {@link SingleLoadCallback}.
 */
public class ListLoadCallback extends SingleLoadCallback {

    public ListLoadCallback(BannerAdLoader loader, Activity activity, ListInterCallback callback) {
        super(loader, activity, callback);
    }
}
