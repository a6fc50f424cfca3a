package dialogs;

import android.view.View;

import com.camera.ruler.distancefind.ruler_screen_default.RulerScreenActivity;

/**
 * The how-to dialog's button on the default ruler: closes the dialog.
 */
public class DefaultRulerApproveClickListener implements View.OnClickListener {

    private final RulerScreenActivity activity;

    public DefaultRulerApproveClickListener(RulerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.useDialog.dismiss();
    }
}
