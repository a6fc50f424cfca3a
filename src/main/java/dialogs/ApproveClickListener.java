package dialogs;

import android.view.View;

import com.camera.ruler.distancefind.ruler_screen_2d.RulerScreen2DActivity;

/**
 * The how-to dialog's button on the 2D ruler: closes the dialog.
 */
public class ApproveClickListener implements View.OnClickListener {

    private final RulerScreen2DActivity activity;

    public ApproveClickListener(RulerScreen2DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.useDialog.dismiss();
    }
}
