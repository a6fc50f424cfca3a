package interstitial;

import listeners.InterstitialListener;

/**
 * Stand-in for the ad SDK's splash interstitial callback when a whole id list is loaded; it acts
 * as {@link SingleInterCallback}.
 */
public class ListInterCallback extends SingleInterCallback {

    public ListInterCallback(InterstitialListener listener) {
        super(listener);
    }
}
