/*
 * Robolectric tests of the on-the-ground measuring screen. Two tilt readings are taken with the
 * result button, then the save button fills the width and length labels; readings that sum to zero
 * or less show a "Move Forward" toast instead. Each test starts from a fresh activity built by
 * open(), with tilt sensors added first. Some tests feed readings through Tilt and btnResult,
 * while others set pitchAngle and rollAngle directly through save(). The rest cover the height
 * seek bar, the guide image, reset, back, releasing the camera on pause, and a camera that fails
 * to open.
 */
package com.camera.ruler.distancefind.ruler_camera_ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.View;

import com.camera.ruler.distancefind.BusyCamera;
import com.camera.ruler.distancefind.CameraView;
import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.Tilt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineOnTheGroundModeScreenTest {

    private OnlineOnTheGroundModeScreen camera;

    @Before
    public void open() {
        // Sensors must be added first because setupActivity runs create, start and resume in one
        // call, so anything added afterwards comes after the screen has started.
        Tilt.addSensors();
        camera = Robolectric.setupActivity(OnlineOnTheGroundModeScreen.class);
    }

    @Test
    public void twoReadingsGiveDistanceAndHeight() {
        assertTrue(camera.binding.cameraView.getChildAt(0) instanceof CameraView);
        assertEquals("1.62 M", camera.binding.textSeek.getText().toString());

        // The first click stores the tilt as pitchAngle (30) and the second as rollAngle (-10), as
        // the asserts after the loop check.
        for (double reading : new double[] {30, -10}) {
            Tilt.point(reading);
            camera.binding.btnResult.performClick();
        }
        assertEquals(30, camera.pitchAngle, 1e-3);
        assertEquals(-10, camera.rollAngle, 1e-3);
        // Save turns the pair 30 and -10 into a 2.81 M width and a 2.11 M length, and makes the
        // length label visible.
        camera.binding.btnSave.performClick();

        assertEquals("2.81 M", camera.binding.tvWidth.getText().toString());
        assertEquals("2.11 M", camera.binding.tvLength.getText().toString());
        assertEquals(View.VISIBLE, camera.binding.tvLength.getVisibility());
    }

    @Test
    public void swappedReadingsAndATotalOfZeroOrLess() {
        // The same pair in swapped order (-10, 30) gives the same 2.81 M and 2.11 M, so for this
        // pair the order of the readings does not change the result.
        save(-10, 30);
        assertResults("2.81 M", "2.11 M");
        // With 10 and 30 the width stays 2.81 M while the length drops to 1.13 M.
        save(10, 30);
        assertResults("2.81 M", "1.13 M");

        // Clears earlier toasts so the check below reads one shown by this save.
        ShadowToast.reset();
        // Both readings are negative and sum to -50, so save shows the toast and sets both angles
        // back to 0.
        save(-20, -30);
        assertEquals("Move Forward", ShadowToast.getTextOfLatestToast());
        assertEquals(0, camera.pitchAngle, 0);
        assertEquals(0, camera.rollAngle, 0);
    }

    @Test
    public void saveWithoutAReadingShowsTheToastAndNoResult() {
        // With no reading taken both angles are still 0, so save takes the same toast path and the
        // width label stays hidden.
        camera.binding.btnSave.performClick();
        assertEquals(camera.getString(R.string.Move_Forward), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, camera.binding.tvWidth.getVisibility());
    }

    @Test
    public void seekBarGuideResetAndBack() {
        // Progress 198 gives a cameraHeight of 200, an offset of 2, and both height labels show it
        // as 2.00 M.
        camera.binding.seekHumanLength.setProgress(198);
        assertEquals(200, camera.cameraHeight, 0);
        assertEquals("2.00 M", camera.binding.textSeek.getText().toString());
        assertEquals("2.00 M", camera.binding.tvHeight.getText().toString());

        camera.binding.btnGuide.performClick();
        assertEquals(View.VISIBLE, camera.binding.ivSuggest.getVisibility());
        camera.binding.btnGuide.performClick();
        assertEquals(View.GONE, camera.binding.ivSuggest.getVisibility());

        // Clearing the background first means the check after reset can only pass if reset itself
        // sets ic_save.
        camera.binding.ivSave.setBackground(null);
        save(30, -10);
        camera.binding.btnReset.performClick();
        // Reset zeroes measureStep and both angles and hides the width label, but keeps the chosen
        // height of 2.00 M.
        assertEquals(0, camera.measureStep);
        assertEquals(0, camera.pitchAngle + camera.rollAngle, 0);
        assertEquals(View.INVISIBLE, camera.binding.tvWidth.getVisibility());
        assertEquals(R.drawable.ic_save, shadowOf(camera.binding.ivSave.getBackground()).getCreatedFromResId());
        assertEquals("2.00 M", camera.binding.tvHeight.getText().toString());

        camera.binding.btnBack.performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    @Test
    public void leavingTheScreenLetsTheCameraGo() {
        ActivityController<OnlineOnTheGroundModeScreen> screen =
                Robolectric.buildActivity(OnlineOnTheGroundModeScreen.class).setup();
        // Taken before pause so the release check reads the camera that was on screen.
        Camera shown = screen.get().camera;
        screen.pause();
        assertTrue(shadowOf(shown).isReleased());
        assertEquals(0, screen.get().binding.cameraView.getChildCount());
    }

    /**
     * Under the BusyCamera shadow the camera fails to open; cameraThread must still be alive and
     * cameraView must get no child.
     */
    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraThatWillNotOpenLeavesTheScreenWithoutAPreview() {
        // On a device an exception that ends the camera thread ends the app.
        assertTrue(camera.cameraThread.isAlive());
        assertEquals(0, camera.binding.cameraView.getChildCount());
    }

    /**
     * Sets the angles directly, skipping Tilt and btnResult, then saves.
     */
    private void save(double pitch, double roll) {
        camera.pitchAngle = pitch;
        camera.rollAngle = roll;
        camera.binding.btnSave.performClick();
    }

    private void assertResults(String width, String length) {
        assertEquals(width, camera.binding.tvWidth.getText().toString());
        assertEquals(length, camera.binding.tvLength.getText().toString());
    }
}
