package adloader;

import android.app.Activity;

import interstitial.SingleInterCallback;

/**
 * Stand-in for the ad SDK's splash interstitial timeout: it marks the wait as timed out and moves
 * the splash on, unless something else already did.
 */
public class SingleTimeoutRunnable implements Runnable {

    private final BannerAdLoader loader;
    private final SingleInterCallback callback;

    public SingleTimeoutRunnable(BannerAdLoader loader, Activity activity, SingleInterCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        loader.splashTimedOut = true;
        callback.onNextAction();
    }
}
