package com.applovin.impl.a.a.b.a;

import android.view.View;

import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;

/**
 * Result of the above-the-ground camera: shows what the stored readings give.
 */
public class e_2 implements View.OnClickListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public e_2(OnlineAboveTheGroundModeScreen activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateResultDisplay();
    }
}
