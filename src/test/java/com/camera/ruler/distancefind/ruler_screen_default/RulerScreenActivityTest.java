/*
 * Robolectric tests of the default ruler screen, which measures a band between a top and a bottom
 * edge, or the distance of a single line from the top, in cm or inch. Touching topValueText or
 * bottomValueText picks the edge that the next touch on imagerLayout moves; on a fresh screen a
 * touch there moves the bottom edge. Band readings are pixels times 2.54 / 160 plus 0.68, and line
 * readings are the same minus 0.42. The tests cover the start-up dialog, keeping crossing edges 2
 * cm apart, handing the value between band and line, unit switching with ruler redraws, rotation,
 * the menu and back.
 */
package com.camera.ruler.distancefind.ruler_screen_default;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.TouchHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On Robolectric's 320 x 470 px screen at 160 dpi, where cmToPixels(2) is 126.12 px. */
@RunWith(RobolectricTestRunner.class)
public class RulerScreenActivityTest {

    /**
     * Replaced by open() before each test.
     */
    private RulerScreenActivity ruler;

    @Before
    public void open() {
        ruler = Robolectric.setupActivity(RulerScreenActivity.class);
    }

    @Test
    public void opensFullScreenWithItsDialogAndADragMeasuresTheBand() {
        assertTrue((ruler.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(ruler.useDialog.isShowing());
        // Back leaves the dialog showing; the approve button below closes it.
        ruler.useDialog.onBackPressed();
        assertTrue(ruler.useDialog.isShowing());
        ruler.useDialog.findViewById(R.id.btn_approve).performClick();
        assertFalse(ruler.useDialog.isShowing());

        // The bottom edge follows the finger: a 300 px band reads 300 * 2.54 / 160 + 0.68.
        TouchHelper.touch(ruler.imagerLayout, MotionEvent.ACTION_DOWN, 200, 300);
        assertEquals("5.44 cm", ruler.imageValueText.getText().toString());
    }

    @Test
    public void crossingEdgesAreKeptTwoCentimetresApart() {
        TouchHelper.touch(ruler.topValueText, MotionEvent.ACTION_DOWN, 10, 10);
        // Moves the top edge to y 100, then drags the bottom edge to y 50, above it.
        TouchHelper.touch(ruler.imagerLayout, MotionEvent.ACTION_DOWN, 200, 100);
        TouchHelper.touch(ruler.bottomValueText, MotionEvent.ACTION_DOWN, 10, 10);
        TouchHelper.touch(ruler.imagerLayout, MotionEvent.ACTION_MOVE, 200, 50);
        assertEquals(100, ruler.overlayLayoutParams.topMargin);
        // The bottom is pushed to 2 cm below the top: 470 - 100 - 126.12 = 243.88, kept as 243.
        // That leaves a 127 px band, which reads 2.016 + 0.68 = 2.70 cm.
        assertEquals((int) (470 - 100 - 126.12), ruler.overlayLayoutParams.bottomMargin);
        assertEquals("2.70 cm", ruler.imageValueText.getText().toString());

        TouchHelper.touch(ruler.imagerLayout, MotionEvent.ACTION_MOVE, 200, 300);
        TouchHelper.touch(ruler.topValueText, MotionEvent.ACTION_DOWN, 10, 10);
        TouchHelper.touch(ruler.imagerLayout, MotionEvent.ACTION_MOVE, 200, 400);
        // With the bottom at y 300, dragging the top to 400 stops it at 300 - 126.12 = 173, again
        // a 127 px band reading 2.70 cm.
        assertEquals((int) (300 - 126.12), ruler.overlayLayoutParams.topMargin);
        assertEquals("2.70 cm", ruler.imageValueText.getText().toString());
    }

    @Test
    public void styleButtonCarriesTheReadingToTheLineAndBack() {
        TouchHelper.touch(ruler.imagerLayout, MotionEvent.ACTION_DOWN, 200, 300);
        ruler.lineStyleLayout.performClick();
        assertEquals(View.VISIBLE, ruler.lineLayout.getVisibility());
        assertEquals(View.GONE, ruler.imagerLayout.getVisibility());
        // The line starts where the band's bottom edge was, at y 300.
        assertEquals(300, ruler.lineLayoutParams.topMargin);

        // The line reads its distance from the top: 320 * 2.54 / 160 - 0.42.
        TouchHelper.touch(ruler.lineLayout, MotionEvent.ACTION_MOVE, 100, 320);
        assertEquals("4.66 cm", ruler.lineValueText.getText().toString());

        ruler.lineStyleLayout.performClick();
        assertEquals(View.VISIBLE, ruler.imagerLayout.getVisibility());
        // Switching back, the bottom edge takes the line's y of 320, which reads 5.08 + 0.68 =
        // 5.76 cm.
        assertEquals("5.76 cm", ruler.imageValueText.getText().toString());
    }

    @Test
    public void unitButtonsSwitchBothReadingsAndRedrawTheRuler() {
        Bitmap cmRuler = rulerBitmap();
        ruler.cmUnitText.performClick();
        // Choosing the unit already in use keeps the same bitmap, so the ruler is not redrawn.
        assertSame(cmRuler, rulerBitmap());

        ruler.inchUnitText.performClick();
        // The start-up band reads 4.41 cm, and 4.41 / 2.54 = 1.74 inch.
        assertEquals("1.74 inch", ruler.imageValueText.getText().toString());
        assertEquals("0.46 inch", ruler.lineValueText.getText().toString());
        assertNotSame(cmRuler, rulerBitmap());
        Bitmap inchRuler = rulerBitmap();
        ruler.inchUnitText.performClick();
        assertSame(inchRuler, rulerBitmap());

        ruler.cmUnitText.performClick();
        assertEquals("4.41 cm", ruler.imageValueText.getText().toString());
    }

    @Test
    public void rotateMenuAndBack() {
        TouchHelper.touch(ruler.imagerLayout, MotionEvent.ACTION_DOWN, 200, 300);
        ruler.changeViewLayout.performClick();
        assertEquals(View.GONE, ruler.findViewById(R.id.layout_vertical).getVisibility());
        assertEquals(View.VISIBLE, ruler.findViewById(R.id.layout_horizontal).getVisibility());
        assertSame(ruler.findViewById(R.id.layout_horizontal).findViewById(R.id.valueImage), ruler.imageValueText);
        // After rotation, imageValueText points at the horizontal layout's view and keeps the 5.44
        // cm reading.
        assertEquals("5.44 cm", ruler.imageValueText.getText().toString());

        ruler.menuIcon.performClick();
        assertEquals(View.VISIBLE, ruler.menuLayout.getVisibility());
        ruler.menuIcon.performClick();
        assertEquals(View.GONE, ruler.menuLayout.getVisibility());

        ruler.backButton.performClick();
        assertTrue(ruler.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ruler).getResultCode());
    }

    /**
     * Reads the bitmap behind firstBitmapView, so the unit test can compare bitmaps by identity.
     */
    private Bitmap rulerBitmap() {
        return ((BitmapDrawable) ruler.firstBitmapView.getDrawable()).getBitmap();
    }
}
