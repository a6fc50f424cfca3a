package adloader;

import android.app.Activity;

import interstitial.SingleInterCallback;

/**
 * Stand-in for the ad SDK's 3.5 s check of the splash interstitial: it would show an interstitial
 * that had loaded by then. None ever loads here, so the load callback or the timeout moves the
 * splash on instead.
 */
public class SingleDelayRunnable implements Runnable {

    private final BannerAdLoader loader;

    public SingleDelayRunnable(BannerAdLoader loader, Activity activity, SingleInterCallback callback) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.showLoadingSplash = false;
    }
}
