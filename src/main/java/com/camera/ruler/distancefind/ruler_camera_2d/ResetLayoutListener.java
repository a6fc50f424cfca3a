package com.camera.ruler.distancefind.ruler_camera_2d;

import views.SquareLayoutListener;

/**
 * Makes the reset button of the above-the-ground camera square on the first layout.
 */
public class ResetLayoutListener extends SquareLayoutListener {

    public ResetLayoutListener(OnlineAboveTheGroundModeScreen activity) {
        super(activity.binding.btnReset);
    }
}
