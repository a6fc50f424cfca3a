package h8;

import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;

import views.SquareLayoutListener;

/**
 * Makes the guide button of the above-the-ground camera square on the first layout.
 */
public class ButtonLayoutListener extends SquareLayoutListener {

    public ButtonLayoutListener(OnlineAboveTheGroundModeScreen activity) {
        super(activity.binding.btnGuide);
    }
}
