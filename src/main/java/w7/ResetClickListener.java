package w7;

import android.view.View;

import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;

/**
 * Reset of the above-the-ground camera: clears the readings and results.
 */
public class ResetClickListener implements View.OnClickListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public ResetClickListener(OnlineAboveTheGroundModeScreen activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetUi();
    }
}
