package com.camera.ruler.distancefind;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview while its surface lives, and releases the camera when the surface
 * goes.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;

    public CameraView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    /**
     * The camera's angle below the horizon in degrees (negative above), from the azimuth, pitch
     * and roll that SensorManager.getOrientation gives.
     */
    public static double angleBelowHorizon(float[] orientationAngles) {
        return Math.toDegrees(Math.asin(Math.cos(orientationAngles[1]) * Math.cos(orientationAngles[2])));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.w("CameraView", "preview could not start", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        camera.release();
    }
}
