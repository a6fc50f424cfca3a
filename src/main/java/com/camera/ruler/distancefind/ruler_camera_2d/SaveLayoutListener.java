package com.camera.ruler.distancefind.ruler_camera_2d;

import views.SquareLayoutListener;

/**
 * Makes the save button of the above-the-ground camera square on the first layout.
 */
public class SaveLayoutListener extends SquareLayoutListener {

    public SaveLayoutListener(OnlineAboveTheGroundModeScreen activity) {
        super(activity.binding.btnSave);
    }
}
