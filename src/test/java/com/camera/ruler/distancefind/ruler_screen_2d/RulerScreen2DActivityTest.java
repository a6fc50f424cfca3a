/*
 * Robolectric tests of the 2D ruler screen, which measures a box with four draggable edges and two
 * crossing lines, in cm or inch. A touch on an edge label picks the edge that the next touch on
 * imageContainer moves, and a touch on line1Container moves the crossing point. Expected readings
 * are pixel distances times 2.54 / 160, plus or minus fixed offsets. The tests cover the start-up
 * dialog, clamping crossed edges to 2 cm apart, handing the size between box and lines with the
 * style button, unit switching, rotating to the sideways layout, the menu and back.
 */
package com.camera.ruler.distancefind.ruler_screen_2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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

/**
 * On Robolectric's 320 x 470 px screen at 160 dpi the box starts with margins left 106, top 117,
 * right 100 and bottom 117, and 2 cm is 125.98 px.
 */
@RunWith(RobolectricTestRunner.class)
public class RulerScreen2DActivityTest {

    /**
     * Replaced by open() before each test and by the explicit open() calls inside tests.
     */
    private RulerScreen2DActivity ruler;

    @Before
    public void open() {
        ruler = Robolectric.setupActivity(RulerScreen2DActivity.class);
    }

    @Test
    public void opensFullScreenWithItsDialogAndEdgeDragsMeasureTheBox() {
        assertTrue((ruler.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(ruler.useDialog.isShowing());
        ruler.useDialog.findViewById(R.id.btn_approve).performClick();
        assertFalse(ruler.useDialog.isShowing());
        // The width of 1.81 cm is 320 - 106 - 100 = 114 px times 2.54 / 160; the height of 4.49 cm
        // is 470 - 117 - 117 = 236 px, or 3.75 cm, plus 0.74.
        assertEquals("1.81 cm", ruler.widthValue.getText().toString());
        assertEquals("4.49 cm", ruler.heightValue.getText().toString());

        // Width is 194 px * 2.54 / 160; height is 283 px * 2.54 / 160 + 0.74.
        TouchHelper.touch(ruler.rightLabel, MotionEvent.ACTION_DOWN, 5, 5);
        // The label touch above picks the right edge, and this touch sets that edge to x 300.
        TouchHelper.touch(ruler.imageContainer, MotionEvent.ACTION_DOWN, 300, 200);
        assertEquals("3.08 cm", ruler.widthValue.getText().toString());
        TouchHelper.touch(ruler.bottomLabel, MotionEvent.ACTION_DOWN, 5, 5);
        TouchHelper.touch(ruler.imageContainer, MotionEvent.ACTION_MOVE, 160, 400);
        assertEquals("5.23 cm", ruler.heightValue.getText().toString());
    }

    @Test
    public void crossedEdgesPushTheBoxBackToTwoCentimetres() {
        // Per edge (top, bottom, left, right): the finger, and the clamped margin of that edge.
        float[][] fingers = {{160, 450}, {160, 50}, {300, 200}, {50, 200}};
        // Each edge is pushed back to 125.98 px (2 cm) from the opposite edge. The top margin is
        // 353 - 125.98 = 227, above a bottom edge at 470 - 117. The bottom margin is 227, putting
        // the bottom 2 cm below a top at 117. The left margin is 220 - 125.98 = 94, left of a
        // right edge at 320 - 100. The right margin is 88, putting the right edge 2 cm past a left
        // edge at 106.
        int[] clamped = {(int) (353 - 125.98f), (int) (470 - 117 - 125.98f), (int) (220 - 125.98f),
                (int) (320 - 106 - 125.98f)};
        for (int edge = 0; edge < 4; edge++) {
            // Rebuilds the activity so each edge starts from the initial box, not the box left by
            // the previous pass.
            open();
            // The label order (top, bottom, left, right) matches the rows of fingers, the entries
            // of clamped and the margins array.
            View label = new View[] {ruler.topLabel, ruler.bottomLabel, ruler.leftLabel, ruler.rightLabel}[edge];
            TouchHelper.touch(label, MotionEvent.ACTION_DOWN, 5, 5);
            TouchHelper.touch(ruler.imageContainer, MotionEvent.ACTION_DOWN, fingers[edge][0], fingers[edge][1]);
            int[] margins = {ruler.rulerParams.topMargin, ruler.rulerParams.bottomMargin,
                    ruler.rulerParams.leftMargin, ruler.rulerParams.rightMargin};
            assertEquals(clamped[edge], margins[edge]);
            // A clamped height reads 2 cm plus the 0.74 offset, or 2.74 cm; a clamped width reads
            // 2.00 cm with no offset.
            if (edge < 2) {
                assertEquals("2.74 cm", ruler.heightValue.getText().toString());
            } else {
                assertEquals("2.00 cm", ruler.widthValue.getText().toString());
            }
        }
    }

    @Test
    public void styleButtonCarriesTheSizeToTheLinesAndBack() {
        ruler.lineStyleContainer.performClick();
        assertEquals(View.VISIBLE, ruler.line1Container.getVisibility());
        assertEquals(View.GONE, ruler.imageContainer.getVisibility());
        // Line1's top margin takes the box height of 236 px and reads 3.7465 - 0.35 = 3.40 cm;
        // line2's left margin takes the box width of 114 px and reads 1.81 cm.
        assertEquals(236, ruler.line1Params.topMargin);
        assertEquals(114, ruler.line2Params.leftMargin);
        assertEquals("3.40 cm", ruler.line1Value.getText().toString());
        assertEquals("1.81 cm", ruler.line2Value.getText().toString());

        // The crossing point follows the finger: line1 320 * 2.54 / 160 - 0.35, line2 240 * 2.54 / 160.
        TouchHelper.touch(ruler.line1Container, MotionEvent.ACTION_MOVE, 240, 320);
        assertEquals("4.73 cm", ruler.line1Value.getText().toString());
        assertEquals("3.81 cm", ruler.line2Value.getText().toString());

        // Switching back, the box takes the line positions: a width of 240 px reads 3.81 cm, and a
        // height of 320 px reads 5.08 + 0.74 = 5.82 cm.
        ruler.lineStyleContainer.performClick();
        assertEquals(View.VISIBLE, ruler.imageContainer.getVisibility());
        assertEquals("3.81 cm", ruler.widthValue.getText().toString());
        assertEquals("5.82 cm", ruler.heightValue.getText().toString());
    }

    @Test
    public void unitButtonsSwitchEveryReadingAndRedrawTheScales() {
        Bitmap cmScale = scaleBitmap();
        // The inch values are the cm readings divided by 2.54: 1.8097 / 2.54 = 0.71 and 4.4865 /
        // 2.54 = 1.77.
        ruler.inchLabel.performClick();
        assertEquals("0.71 inch", ruler.widthValue.getText().toString());
        assertEquals("1.77 inch", ruler.heightValue.getText().toString());
        assertEquals("0.49 inch", ruler.line1Value.getText().toString());
        assertTrue(ruler.line2Value.getText().toString().endsWith(" inch"));
        // The scale gets a new bitmap rather than being drawn into the old one.
        assertNotSame(cmScale, scaleBitmap());

        ruler.cmLabel.performClick();
        assertEquals("1.81 cm", ruler.widthValue.getText().toString());
    }

    @Test
    public void rotateMirrorsBoxAndLinesAndMenuAndBackWork() {
        // Puts the crossing point at x 240, y 320 before rotating.
        TouchHelper.touch(ruler.line1Container, MotionEvent.ACTION_DOWN, 240, 320);
        ruler.changeViewContainer.performClick();
        assertEquals(View.VISIBLE, ruler.findViewById(R.id.layout_horizontal).getVisibility());
        assertEquals(View.GONE, ruler.findViewById(R.id.layout_vertical).getVisibility());
        // Rotation swaps the box's left and right margins of 106 and 100, and moves line2 to 320 -
        // 240 = 80.
        assertEquals(100, ruler.rulerParams.leftMargin);
        assertEquals(106, ruler.rulerParams.rightMargin);
        assertEquals(80, ruler.line2Params.leftMargin);
        // Sideways, line2 is read from the right edge and line1 with the 0.74 offset.
        assertEquals("3.46 cm", ruler.line2Value.getText().toString());
        assertEquals("5.82 cm", ruler.line1Value.getText().toString());

        ruler.menuButton.performClick();
        assertEquals(View.VISIBLE, ruler.menuLayout.getVisibility());
        ruler.menuButton.performClick();
        assertEquals(View.GONE, ruler.menuLayout.getVisibility());

        ruler.backButton.performClick();
        assertTrue(ruler.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ruler).getResultCode());
    }

    @Test
    public void rotateMirrorsLinesThatWereNeverDraggedOrWerePlacedByTheStyleButton() {
        ruler.changeViewContainer.performClick();
        assertEquals(100, ruler.line1Params.topMargin);
        assertEquals(320 - 100, ruler.line2Params.leftMargin);

        // A fresh activity, so the second case starts from lines placed only by the style button.
        open();
        ruler.lineStyleContainer.performClick();
        ruler.changeViewContainer.performClick();
        // Rotation keeps line1 at 236 and mirrors line2 from 114 to 320 - 114 = 206.
        assertEquals(236, ruler.line1Params.topMargin);
        assertEquals(320 - 114, ruler.line2Params.leftMargin);
        // Sideways, 114 px from the right edge: 114 * 2.54 / 160 - 0.35.
        assertEquals("1.46 cm", ruler.line2Value.getText().toString());
    }

    /**
     * Reads the bitmap behind canvasView1, so the unit test can compare bitmaps by identity.
     */
    private Bitmap scaleBitmap() {
        return ((BitmapDrawable) ruler.canvasView1.getDrawable()).getBitmap();
    }
}
