package interstitial;

/**
 * Stand-in for the ad SDK's load settings: {@code adNetwork} 0 is AdMob; {@code idLoadMode} 0
 * loads the last id alone, 1 the whole list.
 */
public class LoadConfig {

    public int adNetwork = 0;
    public int idLoadMode = 0;
}
