/*
 * Click handler that asks the BaseActivity given at construction to start RulerScreen2DActivity
 * through its startNextActivity, passing null as the second argument.
 */
package navigation;

import android.view.View;

import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.ruler_screen_2d.RulerScreen2DActivity;

/**
 * Opens the 2D ruler.
 */
public class Ruler2dClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    public Ruler2dClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startNextActivity(RulerScreen2DActivity.class, null);
    }
}
