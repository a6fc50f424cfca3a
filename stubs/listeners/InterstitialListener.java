package listeners;

/**
 * Stand-in for the ad SDK's interstitial listener: each outcome of an interstitial.
 */
public interface InterstitialListener {

    void onAdFailed();

    void onAdDismissed();

    void onAdClosed();
}
