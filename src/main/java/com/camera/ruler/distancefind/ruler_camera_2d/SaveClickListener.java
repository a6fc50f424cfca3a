package com.camera.ruler.distancefind.ruler_camera_2d;

import android.view.View;

import com.camera.ruler.distancefind.CameraView;

/**
 * Save of the above-the-ground camera: stores the current reading, the camera's angle below the
 * horizon in degrees, in a3, then a1, then a2.
 */
public class SaveClickListener implements View.OnClickListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public SaveClickListener(OnlineAboveTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        double reading = CameraView.angleBelowHorizon(activity.orientationAngles);
        if (activity.state == 0) {
            activity.a3 = reading;
        } else if (activity.state == 1) {
            activity.a1 = reading;
        } else if (activity.state == 2) {
            activity.a2 = reading;
        } else {
            return;
        }
        activity.state++;
    }
}
