package groundmode;

import android.widget.SeekBar;

import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

/**
 * The camera-height bar of the on-the-ground camera: the height in cm is the progress + 2, and
 * both height texts show it in metres.
 */
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    private final OnlineOnTheGroundModeScreen activity;

    public SeekBarChangeListener(OnlineOnTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.cameraHeight = progress + 2;
        String height = String.format("%.2f", activity.cameraHeight / 100) + " M";
        activity.binding.textSeek.setText(height);
        activity.binding.tvHeight.setText(height);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
