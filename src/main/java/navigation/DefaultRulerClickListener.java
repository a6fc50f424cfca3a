/*
 * Click handler that asks the BaseActivity given at construction to start RulerScreenActivity
 * through its startNextActivity, passing null as the second argument.
 */
package navigation;

import android.view.View;

import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.ruler_screen_default.RulerScreenActivity;

/**
 * Opens the default ruler.
 */
public class DefaultRulerClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    public DefaultRulerClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startNextActivity(RulerScreenActivity.class, null);
    }
}
