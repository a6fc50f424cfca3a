/*
 * Wires three buttons of the tutorial layout. The ruler button opens the ruler menu at once, and
 * the two camera buttons go through openCamera. Without the CAMERA grant, openCamera stores the
 * chosen screen in pendingCameraScreen and asks for the permission. The answer comes later, in
 * onRequestPermissionsResult, which opens the stored screen only when this request code comes back
 * with the first result granted.
 */
package com.camera.ruler.distancefind.Tutorial;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.ruler.OptionRulerActivity;
import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;
import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;

/**
 * The screen the splash hands on to: the ruler menu and the two camera screens. A camera screen
 * opens once the CAMERA permission is granted.
 */
public class TutorialScreenActivity extends BaseActivity {

    /**
     * onRequestPermissionsResult compares the returned request code with this value, so answers to
     * other requests are ignored.
     */
    public static final int CAMERA_REQUEST = 1;

    /** The camera screen to open once the permission is granted. */
    public Class<?> pendingCameraScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        findViewById(R.id.btn_ruler).setOnClickListener(v -> startNextActivity(OptionRulerActivity.class, null));
        findViewById(R.id.btn_camera_above).setOnClickListener(v -> openCamera(OnlineAboveTheGroundModeScreen.class));
        findViewById(R.id.btn_camera_ground).setOnClickListener(v -> openCamera(OnlineOnTheGroundModeScreen.class));
    }

    public void openCamera(Class<?> screen) {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startNextActivity(screen, null);
        } else {
            // The screen is stored before asking because the answer arrives in a separate
            // callback. A second tap before the answer replaces it, so the last choice wins.
            pendingCameraScreen = screen;
            requestPermissions(new String[] {Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If grantResults is empty, as when a request is interrupted, or if the user denies,
        // nothing opens. pendingCameraScreen keeps its value, and a later grant for this code
        // opens that screen.
        if (requestCode == CAMERA_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingCameraScreen != null) {
            startNextActivity(pendingCameraScreen, null);
        }
    }
}
