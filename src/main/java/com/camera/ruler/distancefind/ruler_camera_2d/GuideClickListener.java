package com.camera.ruler.distancefind.ruler_camera_2d;

import android.view.View;

/**
 * Guide of the above-the-ground camera: shows or hides the guide picture.
 */
public class GuideClickListener implements View.OnClickListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public GuideClickListener(OnlineAboveTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View guide = activity.binding.ivSuggest;
        guide.setVisibility(guide.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
