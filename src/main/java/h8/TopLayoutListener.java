package h8;

import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;

import views.SquareLayoutListener;

/**
 * Makes the reset button of the above-the-ground camera square on the first layout.
 */
public class TopLayoutListener extends SquareLayoutListener {

    public TopLayoutListener(OnlineAboveTheGroundModeScreen activity) {
        super(activity.binding.btnReset);
    }
}
