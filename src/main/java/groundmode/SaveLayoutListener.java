package groundmode;

import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

import views.SquareLayoutListener;

/**
 * Makes the save button of the on-the-ground camera square on the first layout.
 */
public class SaveLayoutListener extends SquareLayoutListener {

    public SaveLayoutListener(OnlineOnTheGroundModeScreen activity) {
        super(activity.binding.btnSave);
    }
}
