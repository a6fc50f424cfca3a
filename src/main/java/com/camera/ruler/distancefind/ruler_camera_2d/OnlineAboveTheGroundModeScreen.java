/*
 * Camera screen that measures with flat trigonometry from a camera height the user sets, in
 * centimetres, and from stored angles in degrees. onCreate inflates the layout, checks the
 * required child views in order and throws on the first one missing, then builds the binding. It
 * loads a banner and two interstitials when allowed, opens the camera on a handler thread while
 * blocking, and registers the accelerometer and magnetometer. onSensorChanged keeps the latest
 * readings and turns them into orientationAngles. updateMeasurement and updateResultDisplay turn
 * a1, a2, a3 and mNumHeight into distance, n1 and p1 and show them in metres. onPause and onResume
 * release and reopen the camera and the sensor listeners, and resetUi returns the screen to its
 * starting state.
 */
package com.camera.ruler.distancefind.ruler_camera_2d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ads.sapp.admob.AppOpenManager;
import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.CameraView;
import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.ads.ConstantIdAds;
import com.camera.ruler.distancefind.ads.ConstantRemote;
import com.camera.ruler.distancefind.ads.IsNetWork;

import navigation.BackClickListener;

import tracking.EventTracker;

import views.ViewLookup;

import adloader.BannerAdLoader;

import interstitial.InterstitialLoader;

import databinding.CameraScreen2dBinding;

import screen.ScreenUtil;

public class OnlineAboveTheGroundModeScreen extends BaseActivity implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magneticSensor;
    /**
     * Both arrays stay null until the first event of their sensor arrives, and onSensorChanged
     * computes nothing until both are set.
     */
    public float[] accelValues;
    public float[] magneticValues;
    /**
     * rotationMatrix is the 3x3 matrix stored row by row that getRotationMatrix fills;
     * orientationAngles receives azimuth, pitch and roll in radians from getOrientation. Both
     * arrays are reused on every event.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationAngles = new float[3];

    public Camera camera = null;
    /**
     * onCreate and resetUi both put state back to DEFAULT_STATE (0).
     */
    public int state = 0;
    public static final int DEFAULT_STATE = 0;
    public String scenario = "above the ground";
    public String valueHeight;

    /**
     * These fields are used as degrees: every formula passes them through Math.toRadians before
     * taking a tangent.
     */
    public double a1 = 0.0;
    public double a2 = 0.0;
    public double a3 = 0.0;
    public double p1 = 0.0;
    public double n1 = 0.0;
    /**
     * Camera height in centimetres. Values are divided by 100 and shown with " M", and the seek
     * bar progress is this value minus 2.
     */
    public double mNumHeight;

    public CameraScreen2dBinding binding;

    /**
     * Created lazily in onCreate and quit in onDestroy; the camera-opening runnable runs on its
     * looper.
     */
    public CameraHandlerThread mThread = null;
    public TextView seekBarText;
    public FrameLayout cameraLayout;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setup(OnlineAboveTheGroundModeScreen.this);
        View root = getLayoutInflater().inflate(R.layout.activity_camera_screen_2d, null, false);
        int id = R.id.banner;
        // Each step stores the view ID in id before checking it, so a break leaves id naming the
        // first missing view. Only the return at the end of the block skips the throw below it.
        // The guidelines, the crosshair, text_seek, view_button and view_result are checked for
        // presence but are not passed to the binding.
        missingId:
        {
            View banner = ViewLookup.findChildViewById(R.id.banner, root);
            if (banner == null) {
                break missingId;
            }
            id = R.id.btn_back;
            RelativeLayout btnBack = (RelativeLayout) ViewLookup.findChildViewById(R.id.btn_back, root);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_guide;
            LinearLayout btnGuide = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_guide, root);
            if (btnGuide == null) {
                break missingId;
            }
            id = R.id.btn_reset;
            LinearLayout btnReset = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_reset, root);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.btn_result;
            LinearLayout btnResult = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_result, root);
            if (btnResult == null) {
                break missingId;
            }
            id = R.id.btn_save;
            LinearLayout btnSave = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_save, root);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.camera_view;
            FrameLayout cameraView = (FrameLayout) ViewLookup.findChildViewById(R.id.camera_view, root);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.frame_result;
            FrameLayout frameResult = (FrameLayout) ViewLookup.findChildViewById(R.id.frame_result, root);
            if (frameResult == null) {
                break missingId;
            }
            id = R.id.gl_bottom;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_bottom, root) == null) {
                break missingId;
            }
            id = R.id.gl_center;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_center, root) == null) {
                break missingId;
            }
            id = R.id.gl_end;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_end, root) == null) {
                break missingId;
            }
            id = R.id.gl_start;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_start, root) == null) {
                break missingId;
            }
            id = R.id.gl_top;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_top, root) == null) {
                break missingId;
            }
            id = R.id.iv_cross_hair;
            if ((ImageView) ViewLookup.findChildViewById(R.id.iv_cross_hair, root) == null) {
                break missingId;
            }
            id = R.id.iv_save;
            ImageView ivSave = (ImageView) ViewLookup.findChildViewById(R.id.iv_save, root);
            if (ivSave == null) {
                break missingId;
            }
            id = R.id.iv_suggest;
            ImageView ivSuggest = (ImageView) ViewLookup.findChildViewById(R.id.iv_suggest, root);
            if (ivSuggest == null) {
                break missingId;
            }
            id = R.id.rlBanner;
            RelativeLayout rlBanner = (RelativeLayout) ViewLookup.findChildViewById(R.id.rlBanner, root);
            if (rlBanner == null) {
                break missingId;
            }
            id = R.id.seek_human_length;
            SeekBar seekHumanLength = (SeekBar) ViewLookup.findChildViewById(R.id.seek_human_length, root);
            if (seekHumanLength == null) {
                break missingId;
            }
            id = R.id.text_seek;
            if ((TextView) ViewLookup.findChildViewById(R.id.text_seek, root) == null) {
                break missingId;
            }
            id = R.id.tv_distance;
            TextView tvDistance = (TextView) ViewLookup.findChildViewById(R.id.tv_distance, root);
            if (tvDistance == null) {
                break missingId;
            }
            id = R.id.tv_height;
            TextView tvHeight = (TextView) ViewLookup.findChildViewById(R.id.tv_height, root);
            if (tvHeight == null) {
                break missingId;
            }
            id = R.id.tv_length;
            TextView tvLength = (TextView) ViewLookup.findChildViewById(R.id.tv_length, root);
            if (tvLength == null) {
                break missingId;
            }
            id = R.id.tv_width;
            TextView tvWidth = (TextView) ViewLookup.findChildViewById(R.id.tv_width, root);
            if (tvWidth == null) {
                break missingId;
            }
            id = R.id.view_button;
            if ((ConstraintLayout) ViewLookup.findChildViewById(R.id.view_button, root) == null) {
                break missingId;
            }
            id = R.id.view_result;
            if ((RelativeLayout) ViewLookup.findChildViewById(R.id.view_result, root) == null) {
                break missingId;
            }
            // The layout's root has to be a FrameLayout, or this cast throws ClassCastException.
            FrameLayout rootLayout = (FrameLayout) root;
            binding = new CameraScreen2dBinding(rootLayout, banner, btnBack, btnGuide, btnReset, btnResult, btnSave,
                    cameraView, frameResult, ivSave, ivSuggest, rlBanner, seekHumanLength,
                    tvDistance, tvHeight, tvLength, tvWidth);
            setContentView(rootLayout);

            EventTracker.logEvent(this,"2d_ruler_screen_view");

            // The banner loads only when there is a network, a non-empty ad unit ID and the remote
            // flag is on. Otherwise the container is GONE, so it takes no space in the layout.
            if (IsNetWork.haveNetworkConnection(this)
                    && !ConstantIdAds.banner_ruler.isEmpty()
                    && ConstantRemote.banner_ruler) {
                BannerAdLoader.getInstance().loadBanner(this, ConstantIdAds.banner_ruler);
                binding.rlBanner.setVisibility(View.VISIBLE);
            } else {
                binding.rlBanner.setVisibility(View.GONE);
            }

            // Each loader skips when an interstitial is already stored in its static ConstantIdAds
            // field, so coming back to this screen does not load a second one.
            loadGuideInterstitial();
            loadResultInterstitial();

            valueHeight = "";
            a1 = 0.0;
            a2 = 0.0;
            a3 = 0.0;
            mNumHeight = 162.0;
            // With the default 162 cm the progress is 160.
            binding.seekHumanLength.setProgress((int) (mNumHeight - 2));
            seekBarText = findViewById(R.id.text_seek);
            cameraLayout = findViewById(R.id.camera_view);

            if (mThread == null) {
                mThread = new CameraHandlerThread();
            }

            // Open the camera on the handler thread and block until it reports back
            synchronized (mThread) {
                CameraHandlerThread thread = mThread;
                thread.mHandler.post(() -> {
                    try {
                        camera = Camera.open();
                    } catch (RuntimeException e) {
                        // The camera is busy or access is denied; camera stays null
                    }
                    thread.notifyCameraOpened();
                });
                try {
                    // An interrupt ends the wait early; onCreate logs it and carries on with
                    // whatever camera holds at that moment.
                    thread.wait();
                } catch (InterruptedException e) {
                    Log.w("TAG", "wait was interrupted");
                }
            }
            // Camera.open() returns null on a device with no back-facing camera, and camera stays
            // null when it throws. In either case no preview is added.
            if (camera != null) {
                CameraView mPreview = new CameraView(this, camera);
                cameraLayout.addView(mPreview);
            }

            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(OnlineAboveTheGroundModeScreen.this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(OnlineAboveTheGroundModeScreen.this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
            binding.ivSuggest.setImageResource(R.drawable.ic_guide_v2_01);

            // Formats with the default locale, so 162 cm shows as "1.62 M", and the decimal
            // separator follows the device's locale.
            seekBarText.setText(String.format("%.2f", mNumHeight / 100) + " M");
            binding.tvHeight.setText(String.format("%.2f", mNumHeight / 100) + " M");
            // The three result views are hidden until updateResultDisplay fills one of its cases.
            binding.tvWidth.setVisibility(View.INVISIBLE);
            binding.tvLength.setVisibility(View.INVISIBLE);
            binding.tvDistance.setVisibility(View.INVISIBLE);

            state = DEFAULT_STATE;
            scenario = "above the ground";

            a1 = 0.0;
            a2 = 0.0;
            a3 = 0.0;
            p1 = 0.0;
            n1 = 0.0;
            distance = 0.0;

            // Each listener receives this activity, so the binding and the fields above must
            // already be set when these are attached.
            binding.btnReset.getViewTreeObserver().addOnGlobalLayoutListener(new ResetLayoutListener(this));

            binding.btnSave.getViewTreeObserver().addOnGlobalLayoutListener(new SaveLayoutListener(this));

            binding.btnResult.getViewTreeObserver().addOnGlobalLayoutListener(new ResultLayoutListener(this));

            binding.btnGuide.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));

            binding.btnBack.setOnClickListener(new BackClickListener(this));

            binding.btnReset.setOnClickListener(new ResetClickListener(this));

            binding.btnSave.setOnClickListener(new SaveClickListener(this));

            binding.btnResult.setOnClickListener(new ResultClickListener(this));

            binding.btnGuide.setOnClickListener(new GuideClickListener(this));
            binding.seekHumanLength.setOnSeekBarChangeListener(new SeekBarListener(this));
            return;
        }
        // getResourceName yields the full "package:type/entry" name of the first view found
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Stores the loaded ad in a static field shared across screens; the null check keeps at most
     * one guide interstitial held at a time.
     */
    public final void loadGuideInterstitial() {
        if (IsNetWork.haveNetworkConnection(this)
                && ConstantIdAds.mInter2dRulerGuide == null
                && !ConstantIdAds.inter_2d_ruler_screen_guide.isEmpty()
                && ConstantRemote.inter_2d_ruler_screen_guide) {
            ConstantIdAds.mInter2dRulerGuide = InterstitialLoader.getInstance().loadInterstitial(this, ConstantIdAds.inter_2d_ruler_screen_guide);
        }
    }

    /**
     * Same rule as loadGuideInterstitial, applied to the result slot and its own ID and remote
     * flag.
     */
    public final void loadResultInterstitial() {
        if (IsNetWork.haveNetworkConnection(this)
                && ConstantIdAds.mInter2dRulerResult == null
                && !ConstantIdAds.inter_2d_ruler_screen_result.isEmpty()
                && ConstantRemote.inter_2d_ruler_screen_result) {
            ConstantIdAds.mInter2dRulerResult = InterstitialLoader.getInstance().loadInterstitial(this, ConstantIdAds.inter_2d_ruler_screen_result);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public double distance = 0.0;

    // Mirrors angles above 90 degrees back into the 0..90 range
    public final double normalizeAngle(double angle) {
        return angle > 90.0 ? 180.0 - angle : angle;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void calculateAboveHorizon() {
        a1 = Math.abs(a1);
        a2 = Math.abs(a2);
        distance = mNumHeight / Math.tan(Math.toRadians(a1));
        n1 = mNumHeight + distance * Math.tan(Math.toRadians(a2));
        double realHeightCameraCentimeter = n1 / 100;

        if (!(realHeightCameraCentimeter > 0)) {
            Toast.makeText(this, "Move Forward", Toast.LENGTH_LONG).show();
            a1 = 0.0;
            a2 = 0.0;
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void calculateBelowHorizon() {
        a1 = Math.abs(a1);
        a2 = Math.abs(a2);
        distance = mNumHeight * Math.tan(Math.toRadians(90.0 - a1));
        n1 = mNumHeight - distance * Math.tan(Math.toRadians(a2));
        double realHeightCameraCentimeter = n1 / 100;
        if (!(realHeightCameraCentimeter > 0)) {
            Toast.makeText(this, "Move Forward", Toast.LENGTH_LONG).show();
            a1 = 0.0;
            a2 = 0.0;
        }
    }

    /**
     * Picks a formula from the signs of a1 and a2. When one is negative, the positive angle is
     * moved into a1 and the above-the-horizon formula is used. When both are positive, the larger
     * is moved into a1 and the below-the-horizon formula is used. Every other case, including
     * zeros and both negative, goes to the below-the-horizon formula unswapped.
     */
    public final void updateMeasurement() {
        // For example, a1 = −20 and a2 = 35 become a1 = 35 and a2 = −20, and the absolute values
        // 35 and 20 are then used.
        if (a1 < 0 && a2 > 0) {
            double t = a1;
            a1 = a2;
            a2 = t;
            calculateAboveHorizon();
        } else if (a1 > 0 && a2 > 0 && a1 < a2) {
            double t = a1;
            a1 = a2;
            a2 = t;
            calculateBelowHorizon();
        } else if (a2 < 0 && a1 > 0) {
            calculateAboveHorizon();
        } else {
            calculateBelowHorizon();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // The copy is kept because the framework can reuse an event's values array for later
            // events.
            magneticValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelValues = event.values.clone();
        }
        if (magneticValues != null && accelValues != null) {
            // No inclination matrix is requested, and the boolean result is not checked, so
            // orientationAngles is always recomputed from rotationMatrix.
            SensorManager.getRotationMatrix(rotationMatrix,
                    null, accelValues, magneticValues);
            SensorManager.getOrientation(
                    rotationMatrix, orientationAngles);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppOpenManager.getInstance().disableAppResumeWithActivity(OnlineAboveTheGroundModeScreen.class);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sensors are unregistered while paused and registered again in onResume. The preview is
        // taken down and the camera released, so other apps can open it; onResume opens it again.
        sensorManager.unregisterListener(OnlineAboveTheGroundModeScreen.this, this.accelerometer);
        sensorManager.unregisterListener(OnlineAboveTheGroundModeScreen.this, this.magneticSensor);
        cameraLayout.removeAllViews();
        if (camera != null) {
            camera.release();
        }
    }

    @Override
    public final void onDestroy() {
        // mThread is set in onCreate, so the quit relies on onCreate having reached the thread
        // creation.
        super.onDestroy();
        // The camera thread ends with the screen, so reopening it leaves no looper threads behind.
        mThread.quit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A single try wraps both steps. If Camera.open throws, the sensor listeners registered
        // just before stay registered and no preview is added.
        try {
            this.sensorManager.registerListener(OnlineAboveTheGroundModeScreen.this, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            this.sensorManager.registerListener(OnlineAboveTheGroundModeScreen.this, this.magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);

            camera = Camera.open();
            if(camera != null){
                CameraView cameraPreview = new CameraView(this, camera);
                cameraLayout.addView(cameraPreview);
            }
        } catch (Exception e) {
            // Camera or sensors unavailable; keep the screen running without them
        }
    }

    @Override
    public final void onBackPressed() {
        // The caller sees RESULT_OK whenever the screen is left with the back button.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Calls start() in its constructor so getLooper(), which waits until the looper is prepared,
     * can hand it to the Handler straight away.
     */
    public final class CameraHandlerThread extends HandlerThread {
        public final Handler mHandler;


        public CameraHandlerThread() {
            super("CameraHandlerThread");
            start();
            mHandler = new Handler(getLooper());

        }

        /**
         * Synchronized on the thread object itself, which is the same monitor onCreate waits on
         * through synchronized (mThread).
         */
        synchronized void notifyCameraOpened() {
            notify();
        }
    }

    @SuppressLint("DefaultLocale")
    public final void updateResultDisplay() {
        if (a3 > 0 && a1 > 0 && a2 < 0) {
            a1 = Math.abs(a1);
            a2 = Math.abs(a2);
            a3 = 90 - a3;
            // For example, with h = 162, a3 = 30 (becoming 60), a1 = 10 and a2 = −20: distance is
            // about 280.6 and offset about 49.5, giving n1 ≈ 151.6 and p1 ≈ 112.5. The screen
            // shows 2.81, 1.52 and 1.13 M.
            distance = mNumHeight * Math.tan(Math.toRadians(a3));
            double offset = distance * Math.tan(Math.toRadians(a1));
            n1 = offset + distance * Math.tan(Math.toRadians(a2));
            p1 = mNumHeight - offset;

            // Negative results are clamped to 0 here and in the next case, so a view shows "0.00
            // M" rather than a negative length.
            if (n1 < 0) {
                n1 = 0;
            }

            if (distance < 0) {
                distance = 0;
            }

            if (p1 < 0) {
                p1 = 0;
            }

            binding.tvLength.setText(String.format("%.2f", (n1 / 100)) + " M");
            binding.tvWidth.setText(String.format("%.2f", (distance / 100)) + " M");
            binding.tvDistance.setText(String.format("%.2f", (p1 / 100)) + " M");
            binding.tvLength.setVisibility(View.VISIBLE);
            binding.tvWidth.setVisibility(View.VISIBLE);
            binding.tvDistance.setVisibility(View.VISIBLE);
        }

        else if (a3 > 0 && a1 < 0 && a2 < 0) {
            a1 = Math.abs(a1);
            a2 = Math.abs(a2);
            a3 = 90 - a3;
            distance = mNumHeight * Math.tan(Math.toRadians(a3));
            double offset = distance * Math.tan(Math.toRadians(a1));
            // With a1 negative, the offset is subtracted from n1 and added to the camera height
            // for p1, the reverse of the first case.
            n1 = distance * Math.tan(Math.toRadians(a2)) - offset;
            p1 = mNumHeight + offset;

            if (n1 < 0) {
                n1 = 0;
            }

            if (distance < 0) {
                distance = 0;
            }

            if (p1 < 0) {
                p1 = 0;
            }

            binding.tvLength.setText(String.format("%.2f", (n1 / 100)) + " M");
            binding.tvWidth.setText(String.format("%.2f", (distance / 100)) + " M");
            binding.tvDistance.setText(String.format("%.2f", (p1 / 100)) + " M");
            binding.tvLength.setVisibility(View.VISIBLE);
            binding.tvWidth.setVisibility(View.VISIBLE);
            binding.tvDistance.setVisibility(View.VISIBLE);
        }

        else if (a3 > 0 && a1 > 0 && a2 > 0) {
            a1 = Math.abs(a1);
            a2 = Math.abs(a2);
            a3 = 90 - a3;
            distance = mNumHeight * Math.tan(Math.toRadians(a3));
            double offset = distance * Math.tan(Math.toRadians(a1));
            // Here n1 is the offset minus the a2 span, and negatives are clamped to 0.1 cm, which
            // still displays as "0.00 M".
            n1 = offset - distance * Math.tan(Math.toRadians(a2));
            p1 = mNumHeight - offset;

            if (n1 < 0) {
                n1 = 0.1;
            }

            if (distance < 0) {
                distance = 0.1;
            }

            if (p1 < 0) {
                p1 = 0.1;
            }

            binding.tvLength.setText(String.format("%.2f", (n1 / 100)) + " M");
            binding.tvWidth.setText(String.format("%.2f", (distance / 100)) + " M");
            binding.tvDistance.setText(String.format("%.2f", (p1 / 100)) + " M");
            binding.tvLength.setVisibility(View.VISIBLE);
            binding.tvWidth.setVisibility(View.VISIBLE);
            binding.tvDistance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mNumHeight is kept, so the height chosen on the seek bar survives a reset. The angles,
     * results and state return to their starting values, and the save icon goes back to its
     * default drawable.
     */
    public final void resetUi() {
        binding.ivSuggest.setImageResource(R.drawable.ic_guide_v2_01);
        seekBarText.setText(String.format("%.2f", mNumHeight / 100) + " M");
        binding.tvHeight.setText(String.format("%.2f", mNumHeight / 100) + " M");
        binding.tvWidth.setVisibility(View.INVISIBLE);
        binding.tvLength.setVisibility(View.INVISIBLE);
        binding.tvDistance.setVisibility(View.INVISIBLE);
        a1 = 0.0;
        a2 = 0.0;
        a3 = 0.0;
        state = DEFAULT_STATE;
        p1 = 0.0;
        n1 = 0.0;
        distance = 0.0;
        binding.ivSave.setBackgroundResource(R.drawable.ic_save);
    }
}
