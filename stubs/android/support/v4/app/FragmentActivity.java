package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: empty. Glide 3's method signatures name
 * it, so javac needs the class; this app's screens extend android.app.Activity instead.
 */
public class FragmentActivity extends Activity {
}
