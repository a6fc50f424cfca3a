package interstitial;

import listeners.InterstitialListener;

/**
 * Stand-in for the ad SDK's splash interstitial callback: whichever of the load, the delay and
 * the timeout ends the wait first moves the splash on, and only that one.
 */
public class SingleInterCallback {

    private final InterstitialListener listener;
    private boolean done;

    public SingleInterCallback(InterstitialListener listener) {
        this.listener = listener;
    }

    /** No interstitial is shown; the listener hears of it once. */
    public void onNextAction() {
        if (!done) {
            done = true;
            listener.onAdFailed();
        }
    }
}
