package callbacks;

/**
 * Stand-in for the ad SDK's app-open callback: told when the app-open ad is gone.
 */
public interface AppOpenCallback {

    void onAdDismissed();
}
