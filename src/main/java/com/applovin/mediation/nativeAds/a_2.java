package com.applovin.mediation.nativeAds;

import android.view.View;

import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;

/**
 * Guide of the above-the-ground camera: shows or hides the guide picture.
 */
public class a_2 implements View.OnClickListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public a_2(OnlineAboveTheGroundModeScreen activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View guide = activity.binding.ivSuggest;
        guide.setVisibility(guide.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
