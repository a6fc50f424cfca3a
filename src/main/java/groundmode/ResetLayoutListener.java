package groundmode;

import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

import views.SquareLayoutListener;

/**
 * Makes the reset button of the on-the-ground camera square on the first layout.
 */
public class ResetLayoutListener extends SquareLayoutListener {

    public ResetLayoutListener(OnlineOnTheGroundModeScreen activity) {
        super(activity.binding.btnReset);
    }
}
