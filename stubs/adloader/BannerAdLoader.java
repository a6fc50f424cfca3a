package adloader;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import adutils.AdHelper;
import tracking.EventTracker;

import java.util.List;

/**
 * Stand-in for the ad SDK's loader of banners and splash interstitials (the ad network is not
 * rebuilt): no request ever fills. A banner load hides its slot and reports that it finished; an
 * interstitial load reports failure.
 */
public class BannerAdLoader {

    private static BannerAdLoader instance;

    public boolean bannerLoaded;
    public boolean splashTimedOut;
    public boolean splashShown;
    public boolean showLoadingSplash;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public static synchronized BannerAdLoader getInstance() {
        if (instance == null) {
            instance = new BannerAdLoader();
        }
        return instance;
    }

    /** Ads are on once the SDK was started. */
    public boolean isAdsEnabled() {
        return AdHelper.getInstance().startCount > 0;
    }

    public void loadBanner(Activity activity, List<String> ids) {
    }

    public void loadBanner(Activity activity, List<String> ids, FrameLayout container,
                           ShimmerFrameLayout shimmer, EventTracker callback, Boolean collapsible,
                           String style, int timeout) {
        container.setVisibility(View.GONE);
        shimmer.setVisibility(View.GONE);
        callback.onLoadFinished();
    }

    public void loadInterstitial(Activity activity, String id, SingleLoadCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void loadInterstitialList(Activity activity, List<String> ids, ListLoadCallback callback) {
        callback.onAdFailedToLoad();
    }
}
