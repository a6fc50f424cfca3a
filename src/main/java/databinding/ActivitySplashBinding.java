/*
 * Holds the splash layout's root view and its banner view. inflate builds the layout and looks the
 * banner up by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.camera.ruler.distancefind.R;

/**
 * The views of the splash layout.
 */
public final class ActivitySplashBinding {

    public final View rootView;
    public final View banner;

    public ActivitySplashBinding(View rootView, View banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so a caller must attach the root itself. The
        // banner is null if the layout has no view with that id.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        return new ActivitySplashBinding(root, root.findViewById(R.id.banner));
    }

    public View getRoot() {
        return rootView;
    }
}
