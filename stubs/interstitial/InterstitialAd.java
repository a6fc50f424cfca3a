package interstitial;

/**
 * Stand-in for a requested interstitial ad (the ad network is not rebuilt): the request never
 * fills, so it is never ready to show.
 */
public class InterstitialAd {

    public boolean isReady() {
        return false;
    }
}
