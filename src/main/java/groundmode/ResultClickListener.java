package groundmode;

import android.view.View;

import com.camera.ruler.distancefind.CameraView;
import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

/**
 * Result of the on-the-ground camera: stores the current reading, the camera's angle below the
 * horizon in degrees, in pitchAngle first, then in rollAngle.
 */
public class ResultClickListener implements View.OnClickListener {

    private final OnlineOnTheGroundModeScreen activity;

    public ResultClickListener(OnlineOnTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        double reading = CameraView.angleBelowHorizon(activity.orientationAngles);
        if (activity.measureStep == 0) {
            activity.pitchAngle = reading;
        } else {
            activity.rollAngle = reading;
        }
        activity.measureStep++;
    }
}
