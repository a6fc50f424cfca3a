package k8;

import android.view.View;

import com.camera.ruler.distancefind.ruler_screen_default.RulerScreenActivity;

/**
 * The how-to dialog's button on the default ruler: closes the dialog.
 */
public class a_2 implements View.OnClickListener {

    private final RulerScreenActivity activity;

    public a_2(RulerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
