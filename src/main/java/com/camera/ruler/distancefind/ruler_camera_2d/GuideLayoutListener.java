package com.camera.ruler.distancefind.ruler_camera_2d;

import views.SquareLayoutListener;

/**
 * Makes the guide button of the above-the-ground camera square on the first layout.
 */
public class GuideLayoutListener extends SquareLayoutListener {

    public GuideLayoutListener(OnlineAboveTheGroundModeScreen activity) {
        super(activity.binding.btnGuide);
    }
}
