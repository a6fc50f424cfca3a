package h8;

import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;

import views.SquareLayoutListener;

/**
 * Makes the save button of the above-the-ground camera square on the first layout.
 */
public class CameraLayoutListener extends SquareLayoutListener {

    public CameraLayoutListener(OnlineAboveTheGroundModeScreen activity) {
        super(activity.binding.btnSave);
    }
}
