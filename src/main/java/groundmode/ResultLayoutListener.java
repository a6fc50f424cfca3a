package groundmode;

import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

import views.SquareLayoutListener;

/**
 * Makes the result button of the on-the-ground camera square on the first layout.
 */
public class ResultLayoutListener extends SquareLayoutListener {

    public ResultLayoutListener(OnlineOnTheGroundModeScreen activity) {
        super(activity.binding.btnResult);
    }
}
