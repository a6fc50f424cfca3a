package com.camera.ruler.distancefind.ruler_camera_2d;

import android.view.View;

/**
 * Reset of the above-the-ground camera: clears the readings and results.
 */
public class ResetClickListener implements View.OnClickListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public ResetClickListener(OnlineAboveTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetUi();
    }
}
