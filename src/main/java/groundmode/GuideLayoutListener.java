package groundmode;

import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

import views.SquareLayoutListener;

/**
 * Makes the guide button of the on-the-ground camera square on the first layout.
 */
public class GuideLayoutListener extends SquareLayoutListener {

    public GuideLayoutListener(OnlineOnTheGroundModeScreen activity) {
        super(activity.binding.btnGuide);
    }
}
