package com.camera.ruler.distancefind.ruler_camera_2d;

import android.widget.SeekBar;

/**
 * The camera-height bar of the above-the-ground camera: the height in cm is the progress + 2, and
 * both height texts show it in metres.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final OnlineAboveTheGroundModeScreen activity;

    public SeekBarListener(OnlineAboveTheGroundModeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.mNumHeight = progress + 2;
        String height = String.format("%.2f", activity.mNumHeight / 100) + " M";
        activity.seekBarText.setText(height);
        activity.binding.tvHeight.setText(height);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
