/*
 * Robolectric tests of the menu screens: the language screen, the tutorial's three entries, the
 * camera permission flow and the ruler menu. Each test sets up an activity, clicks a view and
 * checks through assertOpened which activity class the click started. The camera entries are tried
 * with CAMERA granted on the application shadow before the click, and without it, where the test
 * answers the permission request itself. The ruler menu tests first set the networks through
 * Networks.connect, because the menu reads network type names and fills or empties its ad slot
 * from them.
 */
package com.camera.ruler.distancefind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.LinearGradient;
import android.widget.FrameLayout;

import com.camera.ruler.distancefind.Tutorial.TutorialScreenActivity;
import com.camera.ruler.distancefind.language.LanguageStartActivity;
import com.camera.ruler.distancefind.ruler.OptionRulerActivity;
import com.camera.ruler.distancefind.ruler_camera_2d.OnlineAboveTheGroundModeScreen;
import com.camera.ruler.distancefind.ruler_camera_ar.OnlineOnTheGroundModeScreen;
import com.camera.ruler.distancefind.ruler_screen_2d.RulerScreen2DActivity;
import com.camera.ruler.distancefind.ruler_screen_default.RulerScreenActivity;

import prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Test
    public void languageButtonStoresTheLanguageAndOpensTheTutorial() {
        // setupActivity runs the activity through create, start and resume, so its views and click
        // listeners exist before the click.
        LanguageStartActivity language = Robolectric.setupActivity(LanguageStartActivity.class);
        language.findViewById(R.id.btn_start).performClick();
        // getLanguage returns 1 when nothing is stored, so reading 0 shows that the button wrote
        // the value.
        assertEquals(0, AppPrefs.getLanguage(language));
        assertOpened(language, TutorialScreenActivity.class);
    }

    @Test
    public void tutorialEntriesOpenTheRulerMenuAndTheCamerasWithPermission() {
        // Granting CAMERA before the clicks lets both camera entries open their screens at once,
        // with no permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TutorialScreenActivity tutorial = Robolectric.setupActivity(TutorialScreenActivity.class);

        // assertOpened consumes the next started intent, so each check sees only the activity
        // started by the click just before it.
        tutorial.findViewById(R.id.btn_ruler).performClick();
        assertOpened(tutorial, OptionRulerActivity.class);
        tutorial.findViewById(R.id.btn_camera_above).performClick();
        assertOpened(tutorial, OnlineAboveTheGroundModeScreen.class);
        tutorial.findViewById(R.id.btn_camera_ground).performClick();
        assertOpened(tutorial, OnlineOnTheGroundModeScreen.class);
    }

    @Test
    public void cameraEntryAsksForThePermissionAndOpensOnceGranted() {
        // No permission is granted here, so clicking the ground camera entry leads to a request
        // instead of the camera screen.
        TutorialScreenActivity tutorial = Robolectric.setupActivity(TutorialScreenActivity.class);

        tutorial.findViewById(R.id.btn_camera_ground).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(tutorial).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action;
        // reading it here also removes it, so the later assertOpened sees the camera screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(tutorial).getNextStartedActivity().getAction());

        // The grant comes before the result callback, so the screen finds CAMERA held when it
        // checks it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Calls the callback with the request's own code and permissions, as the system would
        // after the user allows.
        tutorial.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertOpened(tutorial, OnlineOnTheGroundModeScreen.class);
    }

    @Test
    public void rulerMenuOpensBothRulersAndBackCloses() {
        // Wi-Fi connected and mobile off, so Wi-Fi is the active network while the menu is set up.
        Networks.connect(RuntimeEnvironment.getApplication(), true, false);
        OptionRulerActivity menu = Robolectric.setupActivity(OptionRulerActivity.class);

        // Each of the three titles must carry a LinearGradient shader on its paint.
        assertTrue(menu.toolbarText.getPaint().getShader() instanceof LinearGradient);
        assertTrue(menu.defaultRulerText.getPaint().getShader() instanceof LinearGradient);
        assertTrue(menu.ruler2dText.getPaint().getShader() instanceof LinearGradient);
        menu.defaultRulerLayout.performClick();
        assertOpened(menu, RulerScreenActivity.class);
        menu.ruler2dLayout.performClick();
        assertOpened(menu, RulerScreen2DActivity.class);
        // The menu must be finishing after the back image is clicked.
        menu.backImage.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rulerMenuEmptiesTheAdSlotOnlyOffline() {
        // Mobile connected: the ad slot must hold one child.
        Networks.connect(RuntimeEnvironment.getApplication(), false, true);
        FrameLayout online = Robolectric.setupActivity(OptionRulerActivity.class).adsContainer;
        assertEquals(1, online.getChildCount());

        // With both networks off, a newly set up menu must leave its ad slot empty.
        Networks.connect(RuntimeEnvironment.getApplication(), false, false);
        FrameLayout offline = Robolectric.setupActivity(OptionRulerActivity.class).adsContainer;
        assertEquals(0, offline.getChildCount());
    }

    /**
     * Compares class names of the next started intent's component; since the intent is consumed, a
     * second call for the same click fails.
     */
    private static void assertOpened(Activity from, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
