package com.camera.ruler.distancefind.ruler_camera_2d;

import views.SquareLayoutListener;

/**
 * Makes the result button of the above-the-ground camera square on the first layout.
 */
public class ResultLayoutListener extends SquareLayoutListener {

    public ResultLayoutListener(OnlineAboveTheGroundModeScreen activity) {
        super(activity.binding.btnResult);
    }
}
