/*
 * Shows or hides the guide picture of the on-the-ground camera on each click, reading the view
 * through the activity's binding.
 */
package groundmode;

import android.view.View;

import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

/**
 * Guide of the on-the-ground camera: shows or hides the guide picture.
 */
public class GuideClickListener implements View.OnClickListener {

    private final OnlineOnTheGroundModeScreen activity;

    public GuideClickListener(OnlineOnTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View guide = activity.binding.ivSuggest;
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE, so the picture
        // switches only between visible and gone.
        guide.setVisibility(guide.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
