/*
 * Robolectric tests of the above-the-ground camera screen. Three tilt readings are saved with
 * btnSave, and btnResult turns a3, a1 and a2 into the length, width and distance. Other tests
 * cover the seek bar for the person's height, the guide, reset and back, and the camera's release
 * on pause and its thread on destroy. open adds the fake sensors before setup so the screen can
 * register for them, and Tilt.point then sends readings for a chosen angle. showResult writes the
 * angles straight into the fields, bypassing the sensors.
 */
package com.camera.ruler.distancefind.ruler_camera_2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.View;

import com.camera.ruler.distancefind.BusyCamera;
import com.camera.ruler.distancefind.CameraView;
import com.camera.ruler.distancefind.Tilt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OnlineAboveTheGroundModeScreenTest {

    private OnlineAboveTheGroundModeScreen camera;

    @Before
    public void open() {
        Tilt.addSensors();
        camera = Robolectric.setupActivity(OnlineAboveTheGroundModeScreen.class);
    }

    @Test
    public void threeSavedReadingsGiveLengthWidthAndDistance() {
        assertTrue(camera.binding.cameraView.getChildAt(0) instanceof CameraView);
        // The height shown before any change is 1.62 M.
        assertEquals("1.62 M", camera.binding.tvHeight.getText().toString());

        // Saves go in order: the first reading, 30, lands in a3, the second in a1 and the third in
        // a2.
        for (double reading : new double[] {30, 10, -20}) {
            Tilt.point(reading);
            camera.binding.btnSave.performClick();
        }
        assertEquals(30, camera.a3, 1e-3);
        assertEquals(10, camera.a1, 1e-3);
        assertEquals(-20, camera.a2, 1e-3);
        camera.binding.btnResult.performClick();

        // Expected results for a3 30, a1 10 and a2 -20 with the default height.
        assertResults("1.52 M", "2.81 M", "1.13 M");
        assertEquals(View.VISIBLE, camera.binding.tvLength.getVisibility());
    }

    @Test
    public void otherReadingCasesAndReadingsThatFitNone() {
        // Width stays at 2.81 M whenever a3 is 30, while length and distance follow a1 and a2.
        showResult(30, -10, -20);
        assertResults("0.53 M", "2.81 M", "2.11 M");
        showResult(30, 20, 10);
        assertResults("0.53 M", "2.81 M", "0.60 M");
        showResult(30, 10, 20);
        // With a1 below a2 the length is 0.00 M, while width and distance match the first case.
        assertResults("0.00 M", "2.81 M", "1.13 M");

        // A negative a3 also gives a length of 0.00 M.
        showResult(-30, 10, -20);
        assertResults("0.00 M", "2.81 M", "1.13 M");
        // resetUi hides the results, so the INVISIBLE length shows that a1 -10 with a2 20 produced
        // no result.
        camera.resetUi();
        showResult(30, -10, 20);
        assertEquals(View.INVISIBLE, camera.binding.tvLength.getVisibility());
    }

    @Test
    public void seekBarGuideResetAndBack() {
        // Progress 98 gives mNumHeight 100, shown as 1.00 M both on the seek bar's text and in
        // tvHeight.
        camera.binding.seekHumanLength.setProgress(98);
        assertEquals(100, camera.mNumHeight, 0);
        assertEquals("1.00 M", camera.seekBarText.getText().toString());
        assertEquals("1.00 M", camera.binding.tvHeight.getText().toString());

        // The guide button toggles ivSuggest between VISIBLE and GONE.
        camera.binding.btnGuide.performClick();
        assertEquals(View.VISIBLE, camera.binding.ivSuggest.getVisibility());
        camera.binding.btnGuide.performClick();
        assertEquals(View.GONE, camera.binding.ivSuggest.getVisibility());

        Tilt.point(30);
        camera.binding.btnSave.performClick();
        showResult(30, 10, -20);
        // Reset clears the state and all three angles and hides the results, but keeps the height
        // set by the seek bar.
        camera.binding.btnReset.performClick();
        assertEquals(0, camera.state);
        assertEquals(0, camera.a1 + camera.a2 + camera.a3, 0);
        assertEquals(View.INVISIBLE, camera.binding.tvWidth.getVisibility());
        assertEquals(100, camera.mNumHeight, 0);
        assertEquals("1.00 M", camera.binding.tvHeight.getText().toString());

        camera.binding.btnBack.performClick();
        assertTrue(camera.isFinishing());
        // Back sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    @Test
    public void leavingTheScreenLetsTheCameraGoAndClosingItEndsItsThread() throws InterruptedException {
        // A controller of its own, so the test can drive pause, resume and destroy.
        ActivityController<OnlineAboveTheGroundModeScreen> screen =
                Robolectric.buildActivity(OnlineAboveTheGroundModeScreen.class).setup();
        // The first camera is kept so its release can be checked after the screen has opened
        // another.
        Camera shown = screen.get().camera;
        screen.pause();
        assertTrue(shadowOf(shown).isReleased());
        assertEquals(0, screen.get().binding.cameraView.getChildCount());
        screen.resume();
        // Resume opens a new camera and adds a CameraView again.
        assertFalse(shadowOf(screen.get().camera).isReleased());
        assertTrue(screen.get().binding.cameraView.getChildAt(0) instanceof CameraView);

        screen.pause().stop().destroy();
        // Waits at most 5 seconds for the camera thread to end after destroy.
        screen.get().mThread.join(5000);
        assertFalse(screen.get().mThread.isAlive());
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraThatWillNotOpenLeavesTheScreenWithoutAPreview() {
        // On a device an exception that ends the camera thread ends the app.
        assertTrue(camera.mThread.isAlive());
        // Under BusyCamera opening throws, so no CameraView is added.
        assertEquals(0, camera.binding.cameraView.getChildCount());
    }

    /**
     * Parameters follow the order of the saves: a3 first, then a1, then a2.
     */
    private void showResult(double a3, double a1, double a2) {
        camera.a3 = a3;
        camera.a1 = a1;
        camera.a2 = a2;
        camera.binding.btnResult.performClick();
    }

    private void assertResults(String length, String width, String distance) {
        assertEquals(length, camera.binding.tvLength.getText().toString());
        assertEquals(width, camera.binding.tvWidth.getText().toString());
        assertEquals(distance, camera.binding.tvDistance.getText().toString());
    }
}
