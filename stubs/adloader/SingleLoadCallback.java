package adloader;

import android.app.Activity;

import interstitial.SingleInterCallback;

/**
 * Stand-in for the ad SDK's splash interstitial load callback: a failed load stops the timeout
 * and moves the splash on.
 */
public class SingleLoadCallback {

    private final BannerAdLoader loader;
    private final SingleInterCallback callback;

    public SingleLoadCallback(BannerAdLoader loader, Activity activity, SingleInterCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    public void onAdFailedToLoad() {
        loader.timeoutHandler.removeCallbacks(loader.timeoutRunnable);
        callback.onNextAction();
    }
}
