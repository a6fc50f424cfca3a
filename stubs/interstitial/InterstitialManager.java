package interstitial;

/**
 * Stand-in for the ad SDK's interstitial manager: it holds the load settings.
 */
public class InterstitialManager {

    private static InterstitialManager instance;

    public final LoadConfig config = new LoadConfig();

    public static synchronized InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }
}
