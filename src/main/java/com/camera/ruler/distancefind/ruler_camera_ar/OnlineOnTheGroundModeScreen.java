/*
 * Runs a camera screen that estimates a distance on the ground from the phone's tilt angles and a
 * camera height the user sets with a seek bar. onCreate binds the views, opens the camera on a
 * background looper thread while the main thread waits, starts the preview, and registers for
 * accelerometer and magnetic updates. onSensorChanged turns the latest pair of readings into
 * orientation angles, and the click and layout listeners (held in separate classes) work on the
 * public fields. updateMeasurement picks one of two formulas from the signs and sizes of
 * pitchAngle and rollAngle and writes the results into the length and width labels. Interstitial
 * and banner ads load only with a network connection, a non-empty unit id and an enabled remote
 * flag.
 */
package com.camera.ruler.distancefind.ruler_camera_ar;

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

import tracking.EventTracker;

import adloader.BannerAdLoader;

import databinding.CameraScreenArBinding;

import groundmode.GuideClickListener;
import groundmode.GuideLayoutListener;
import groundmode.ResetLayoutListener;
import groundmode.ResultClickListener;
import groundmode.ResultLayoutListener;
import groundmode.SaveLayoutListener;
import groundmode.SeekBarChangeListener;

import interstitial.InterstitialLoader;

import navigation.BackClickListener;

import screen.ScreenUtil;

import views.ViewLookup;

public class OnlineOnTheGroundModeScreen extends BaseActivity implements SensorEventListener {

    /**
     * Shared zero used to clear the angles, the distances and measureStep.
     */
    public static final int INITIAL_STATE = 0;
    public CameraScreenArBinding binding;

    public SensorManager sensorManager;
    public Sensor accelerometer, magnetometer;
    /**
     * Nine entries hold the 3x3 rotation matrix that SensorManager.getRotationMatrix fills;
     * getOrientation reads it into orientationAngles as azimuth, pitch and roll in radians.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationAngles = new float[3];

    public Camera camera = null;
    /**
     * Latest copies of each sensor's values; both stay null until that sensor has sent its first
     * event.
     */
    public float[] accelerometerValues, magneticValues;
    /**
     * cameraHeight and both distances are in centimetres: each is divided by 100 before being
     * shown with an " M" suffix.
     */
    public double pitchAngle, rollAngle, horizontalDistance, totalDistance, cameraHeight;

    public int measureStep = INITIAL_STATE;

    public String distanceText;

    public CameraHandlerThread cameraThread = null;


    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Đừng xóa bỏ
    }

    /**
     * Reports RESULT_OK to the caller before closing, so every back press counts as a normal exit.
     */
    @Override
    public final void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setup(OnlineOnTheGroundModeScreen.this);

        View view = getLayoutInflater().inflate(R.layout.activity_camera_screen_ar, null, false);

        // Look up every required view; the first missing one aborts with its resource name
        int missingId;
        // Labeled block: every failed lookup breaks out with missingId still naming that view, and
        // only a full pass sets it to 0. The guideline, crosshair, view_button and view_result
        // lookups are checked but not passed to the binding.
        bind:
        {
            missingId = R.id.banner;
            View banner = ViewLookup.findChildViewById(R.id.banner, view);
            if (banner == null) break bind;
            missingId = R.id.btn_back;
            RelativeLayout btnBack = (RelativeLayout) ViewLookup.findChildViewById(R.id.btn_back, view);
            if (btnBack == null) break bind;
            missingId = R.id.btn_guide;
            LinearLayout btnGuide = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_guide, view);
            if (btnGuide == null) break bind;
            missingId = R.id.btn_reset;
            LinearLayout btnReset = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_reset, view);
            if (btnReset == null) break bind;
            missingId = R.id.btn_result;
            LinearLayout btnResult = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_result, view);
            if (btnResult == null) break bind;
            missingId = R.id.btn_save;
            LinearLayout btnSave = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_save, view);
            if (btnSave == null) break bind;
            missingId = R.id.camera_view;
            FrameLayout cameraView = (FrameLayout) ViewLookup.findChildViewById(R.id.camera_view, view);
            if (cameraView == null) break bind;
            missingId = R.id.frame_result;
            FrameLayout frameResult = (FrameLayout) ViewLookup.findChildViewById(R.id.frame_result, view);
            if (frameResult == null) break bind;
            missingId = R.id.gl_bottom;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_bottom, view) == null) break bind;
            missingId = R.id.gl_center;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_center, view) == null) break bind;
            missingId = R.id.gl_end;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_end, view) == null) break bind;
            missingId = R.id.gl_start;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_start, view) == null) break bind;
            missingId = R.id.gl_top;
            if ((Guideline) ViewLookup.findChildViewById(R.id.gl_top, view) == null) break bind;
            missingId = R.id.iv_cross_hair;
            if ((ImageView) ViewLookup.findChildViewById(R.id.iv_cross_hair, view) == null) break bind;
            missingId = R.id.iv_save;
            ImageView ivSave = (ImageView) ViewLookup.findChildViewById(R.id.iv_save, view);
            if (ivSave == null) break bind;
            missingId = R.id.iv_suggest;
            ImageView ivSuggest = (ImageView) ViewLookup.findChildViewById(R.id.iv_suggest, view);
            if (ivSuggest == null) break bind;
            missingId = R.id.rlBanner;
            RelativeLayout rlBanner = (RelativeLayout) ViewLookup.findChildViewById(R.id.rlBanner, view);
            if (rlBanner == null) break bind;
            missingId = R.id.seek_human_length;
            SeekBar seekHumanLength = (SeekBar) ViewLookup.findChildViewById(R.id.seek_human_length, view);
            if (seekHumanLength == null) break bind;
            missingId = R.id.text_seek;
            TextView textSeek = (TextView) ViewLookup.findChildViewById(R.id.text_seek, view);
            if (textSeek == null) break bind;
            missingId = R.id.tv_height;
            TextView tvHeight = (TextView) ViewLookup.findChildViewById(R.id.tv_height, view);
            if (tvHeight == null) break bind;
            missingId = R.id.tv_length;
            TextView tvLength = (TextView) ViewLookup.findChildViewById(R.id.tv_length, view);
            if (tvLength == null) break bind;
            missingId = R.id.tv_width;
            TextView tvWidth = (TextView) ViewLookup.findChildViewById(R.id.tv_width, view);
            if (tvWidth == null) break bind;
            missingId = R.id.view_button;
            if ((ConstraintLayout) ViewLookup.findChildViewById(R.id.view_button, view) == null) break bind;
            missingId = R.id.view_result;
            if ((RelativeLayout) ViewLookup.findChildViewById(R.id.view_result, view) == null) break bind;

            binding = new CameraScreenArBinding((FrameLayout) view, banner, btnBack, btnGuide, btnReset,
                    btnResult, btnSave, cameraView, frameResult, ivSave, ivSuggest, rlBanner,
                    seekHumanLength, textSeek, tvHeight, tvLength, tvWidth);
            missingId = 0;
        }
        // A layout without one of the required views stops the screen here, and the message
        // carries that view's resource name.
        if (missingId != 0) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        setContentView(view);
        EventTracker.logEvent(OnlineOnTheGroundModeScreen.this, "ar_camera_view");
        // The banner container is shown only when there is a connection, the unit id is non-empty
        // and the remote flag is on; every other case hides it.
        if (IsNetWork.haveNetworkConnection(this) && !ConstantIdAds.banner_ruler.isEmpty()) {
            if (ConstantRemote.banner_ruler) {
                // Tải quảng cáo banner trước
                BannerAdLoader.getInstance().loadBanner(this, ConstantIdAds.banner_ruler);

                // Hiển thị quảng cáo
                binding.rlBanner.setVisibility(View.VISIBLE);
            } else {
                binding.rlBanner.setVisibility(View.GONE);
            }
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }



        // Each loader returns early when its interstitial is already held in its ConstantIdAds
        // field, so calling both here costs nothing if the ads are loaded.
        loadInterGuideAd();
        loadInterResultAd();



        distanceText = "";
        pitchAngle = 0;
        rollAngle = 0;
        // The default height is 162 cm. The seek bar progress is the height minus 2, so 162 gives
        // progress 160.
        cameraHeight = 162;
        binding.seekHumanLength.setProgress((int) (cameraHeight - 2));

        // The camera thread is created once per screen instance and stopped in onDestroy.
        if (cameraThread == null) {
            cameraThread = new CameraHandlerThread();
        }

        // The main thread holds the thread object's lock while posting, and the posted task needs
        // the same lock before it can notify. wait() releases that lock, so the notify can't fire
        // before the wait starts and be missed.
        synchronized (cameraThread) {
            cameraThread.handler.post(() -> {
                Camera localCamera = null;
                try {
                    // Opens the first back-facing camera. If none exists this returns null, and if
                    // the camera is busy it throws; either way camera ends up null and no preview
                    // is added.
                    localCamera = Camera.open();
                } catch (RuntimeException e) {
                    // The camera is busy or access is denied; the screen goes on without it
                }
                synchronized (cameraThread) {
                    camera = localCamera;
                    cameraThread.notify();  // Thông báo cho luồng chính rằng camera đã được mở
                }
            });

            try {
                // Blocks the UI thread until the task stores the camera; if the wait is
                // interrupted, the code below goes on with whatever camera holds.
                cameraThread.wait();  // Chờ cho đến khi camera được mở
            } catch (InterruptedException e) {
            }
        }


        if (camera != null) {
            CameraView cameraPreview = new CameraView(OnlineOnTheGroundModeScreen.this, camera);
            binding.cameraView.addView(cameraPreview);
        }

        // Khởi tạo các thành phần UI
        binding.ivSuggest.setImageResource(R.drawable.ic_guide_v1_01);
        // 162 / 100 gives "1.62 M"; the decimal separator follows the default locale.
        binding.textSeek.setText(String.format("%.2f", cameraHeight / 100) + " M");
        binding.tvHeight.setText(String.format("%.2f", cameraHeight / 100) + " M");
        binding.tvWidth.setVisibility(View.INVISIBLE);
        binding.tvLength.setVisibility(View.INVISIBLE);
        // The chained assignment clears measureStep, rollAngle and pitchAngle together.
        pitchAngle = rollAngle = measureStep = INITIAL_STATE;
        totalDistance = horizontalDistance = INITIAL_STATE;

        // Đăng ký lắng nghe sự kiện cảm biến
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);

        // One global-layout listener per button, each taking this screen so it can reach its
        // fields.
        binding.btnReset.getViewTreeObserver().addOnGlobalLayoutListener(new ResetLayoutListener(this));
        binding.btnSave.getViewTreeObserver().addOnGlobalLayoutListener(new SaveLayoutListener(this));
        binding.btnResult.getViewTreeObserver().addOnGlobalLayoutListener(new ResultLayoutListener(this));
        binding.btnGuide.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));


        binding.btnBack.setOnClickListener(new BackClickListener(OnlineOnTheGroundModeScreen.this));
        binding.btnReset.setOnClickListener(v -> resetMeasurement());
        binding.btnSave.setOnClickListener(v -> {
            // Both angles at exactly zero means nothing has been measured yet, so the user is
            // asked to move forward and no calculation runs.
            if (pitchAngle == 0 && rollAngle == 0) {
                Toast.makeText(this, getString(R.string.Move_Forward), Toast.LENGTH_SHORT).show();
                return;
            }
            updateMeasurement();
        });

        binding.btnResult.setOnClickListener(new ResultClickListener(this));
        binding.btnGuide.setOnClickListener(new GuideClickListener(this));
        binding.seekHumanLength.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
    }

    /**
     * Uses the absolute angles, so the signs have already been used up by updateMeasurement's
     * choice of formula. Width = height / tan(pitch); length = height + width · tan(roll). With
     * 162 cm, pitch 45° and roll 30°: width 162, length 162 + 93.53 = 255.53, shown as "2.56 M"
     * and "1.62 M".
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void calculateAboveHorizon() {
        pitchAngle = Math.abs(pitchAngle);
        rollAngle = Math.abs(rollAngle);
        // Tính chiều rộng
        horizontalDistance = (cameraHeight) / Math.tan(Math.toRadians(pitchAngle));

        // Tính chiều dài
        totalDistance = (cameraHeight) + horizontalDistance * Math.tan(Math.toRadians(rollAngle));


        // Dividing by 100 doesn't change the sign, so this tests totalDistance > 0; a NaN result
        // also fails it and takes the toast branch.
        if (totalDistance / 100 > 0) {

            binding.tvLength.setText(String.format("%.2f", totalDistance / 100) + " M");
            binding.tvWidth.setText(String.format("%.2f", horizontalDistance / 100) + " M");

            binding.tvLength.setVisibility(View.VISIBLE);
            binding.tvWidth.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, getString(R.string.Move_Forward), Toast.LENGTH_LONG).show();
            // A rejected result clears both angles, so the save button's zero check blocks another
            // attempt until the angles are set again.
            pitchAngle = rollAngle = INITIAL_STATE;
        }
    }

    /**
     * Width = height · tan(90° − pitch), the same value as height / tan(pitch); length = height −
     * width · tan(roll). With 162 cm, pitch 60° and roll 20°: width 93.53, length 162 − 34.04 =
     * 127.96, shown as "1.28 M" and "0.94 M". At roll 70° the length goes to about −95, so the
     * toast is shown instead.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void calculateBelowHorizon() {

        pitchAngle = Math.abs(pitchAngle);
        rollAngle = Math.abs(rollAngle);
        // Tính chiều rộng

        horizontalDistance = cameraHeight * Math.tan(Math.toRadians(90 - (pitchAngle)));

        // Tính chiều dài

        totalDistance = (cameraHeight) - horizontalDistance * Math.tan(Math.toRadians(rollAngle));



        if (totalDistance / 100 > 0) {


            binding.tvLength.setText(String.format("%.2f", totalDistance / 100) + " M");
            binding.tvWidth.setText(String.format("%.2f", horizontalDistance / 100) + " M");

            binding.tvLength.setVisibility(View.VISIBLE);
            binding.tvWidth.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Move Forward", Toast.LENGTH_LONG).show();
            pitchAngle = rollAngle = INITIAL_STATE;
        }
    }

    /**
     * Chooses the formula from the angles' signs. With pitch −30 and roll 50 they swap to 50 and
     * −30 and go above the horizon. With two positives, the larger becomes pitch before the
     * below-horizon formula. With a negative roll and a positive pitch, the above-horizon formula
     * runs unswapped. Every other case uses the below-horizon formula unswapped.
     */
    public final void updateMeasurement() {
        if (pitchAngle < 0 && rollAngle > 0) {
            double previousPitch = pitchAngle;
            pitchAngle = rollAngle;
            rollAngle = previousPitch;
            calculateAboveHorizon();
        } else if (pitchAngle > 0 && rollAngle > 0 && pitchAngle < rollAngle) {

            double previousPitch = pitchAngle;
            pitchAngle = rollAngle;
            rollAngle = previousPitch;
            calculateBelowHorizon();

        } else if (rollAngle < 0 && pitchAngle > 0)

            calculateAboveHorizon();

        else
            calculateBelowHorizon();
    }

    /**
     * Returns the labels, angles, distances and step counter to their state from onCreate;
     * cameraHeight is kept, so the height label shows the value last set.
     */
    public final void resetMeasurement() {

        binding.ivSuggest.setImageResource(R.drawable.ic_guide_v1_01);
        binding.tvHeight.setText(String.format("%.2f", cameraHeight / 100) + " M");
        binding.tvWidth.setVisibility(View.INVISIBLE);
        binding.tvLength.setVisibility(View.INVISIBLE);

        pitchAngle = rollAngle = measureStep = INITIAL_STATE;
        totalDistance = horizontalDistance = INITIAL_STATE;

        // Puts back the default save icon background, which some other listener may have changed.
        binding.ivSave.setBackgroundResource(R.drawable.ic_save);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Listeners are removed while paused so the sensors stop sending events, and the preview
        // is taken down and the camera released so other apps can open it. onResume registers
        // the listeners and opens the camera again.
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
        binding.cameraView.removeAllViews();
        // The preview views are removed first so that no child of the container holds a camera
        // that is being released.
        if (camera != null) {
            camera.release();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The camera thread ends with the screen, so reopening it leaves no looper threads behind.
        cameraThread.quit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The whole resume path sits in one try, so a failing Camera.open skips the preview and
        // only logs the stack trace.
        try {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
            camera = Camera.open();
            if (camera != null) {
                // Create a new instance of CameraView with the opened camera instance
                CameraView cameraPreview = new CameraView(this, camera);

                // Add the CameraView to the camera view container
                binding.cameraView.addView(cameraPreview);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only the sensor that fired has its copy replaced; the other keeps its last reading.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // The values are cloned because the framework may reuse the event object and its array
            // for later events.
            magneticValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values.clone();
        }
        // The orientation is recomputed only once both sensors have reported, because
        // getRotationMatrix needs gravity and geomagnetic vectors together.
        if (magneticValues != null && accelerometerValues != null) {
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Stops the app-open ad from appearing when the user returns to this screen.
        AppOpenManager.getInstance().disableAppResumeWithActivity(OnlineOnTheGroundModeScreen.class);

    }

    /**
     * Looper thread that runs camera work off the UI thread; onCreate posts the Camera.open call
     * to its handler.
     */
    public final class CameraHandlerThread extends HandlerThread {
        public final Handler handler;

        public CameraHandlerThread() {
            super("CameraHandlerThread");
            // start() has to come before getLooper(), which returns null for a thread that isn't
            // alive and otherwise blocks until the looper is ready.
            start();
            handler = new Handler(getLooper());
        }
    }

    /**
     * The loaded ad goes into a static ConstantIdAds field, so later instances of this screen
     * reuse it instead of loading again.
     */
    public final void loadInterGuideAd() {
        if (IsNetWork.haveNetworkConnection(this)) {
            if (ConstantIdAds.mInterArCameraGuide == null) {
                if (!ConstantIdAds.inter_ar_camera_guide.isEmpty()) {
                    if (ConstantRemote.inter_ar_camera_guide) {
                        ConstantIdAds.mInterArCameraGuide = InterstitialLoader.getInstance()
                                .loadInterstitial(this, ConstantIdAds.inter_ar_camera_guide);
                    }
                }
            }
        }
    }

    /**
     * Uses the same guards as loadInterGuideAd, but for the result interstitial and its own unit
     * id and remote flag.
     */
    public final void loadInterResultAd() {
        if (IsNetWork.haveNetworkConnection(this)) {
            if (ConstantIdAds.mInterArCameraResult == null) {
                if (!ConstantIdAds.inter_ar_camera_result.isEmpty()) {
                    if (ConstantRemote.inter_ar_camera_result) {
                        ConstantIdAds.mInterArCameraResult = InterstitialLoader.getInstance()
                                .loadInterstitial(this, ConstantIdAds.inter_ar_camera_result);
                    }
                }
            }
        }
    }
}
