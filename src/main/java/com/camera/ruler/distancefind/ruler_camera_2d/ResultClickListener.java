package com.camera.ruler.distancefind.ruler_camera_2d;

import android.view.View;

/**
 * Result of the above-the-ground camera: shows what the stored readings give.
 */
public class ResultClickListener implements View.OnClickListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public ResultClickListener(OnlineAboveTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateResultDisplay();
    }
}
