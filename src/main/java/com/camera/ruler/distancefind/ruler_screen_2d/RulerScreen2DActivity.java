/*
 * Shows a full-screen on-screen ruler with two ways to measure: a resizable box whose width and
 * height are displayed, and a pair of crossing lines whose distances from the scale edges are
 * displayed, each in centimetres or inches. The fields hold the current margins in pixels. Touch
 * handlers change the margins of the box or the lines, and updateMeasureLabels and
 * updateLineLabels turn those margins into text and move the labels beside them. redrawScale
 * paints tick marks for the chosen unit onto a bitmap the size of the display. The layout holds a
 * vertical and a horizontal copy of every view, so bindViews must run after isVertical changes; it
 * points the view fields at the visible copy, reinstalls the listeners and redraws the scale.
 */
package com.camera.ruler.distancefind.ruler_screen_2d;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adloader.BannerAdLoader;
import com.bumptech.glide.Glide;
import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.ads.ConstantIdAds;
import com.camera.ruler.distancefind.ads.ConstantRemote;
import com.camera.ruler.distancefind.ads.IsNetWork;
import dialogs.ApproveClickListener;
import navigation.BackClickListener;
import screen.ScreenUtil;
import text.TextFormatter;
import tracking.EventTracker;

public class RulerScreen2DActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;


    /**
     * Banner slot inside the layout copy chosen in onCreate; it becomes INVISIBLE when a banner is
     * requested and GONE otherwise.
     */
    public RelativeLayout bannerContainer;
    /**
     * Instruction dialog built and shown at the end of onCreate; back presses and outside taps do
     * not close it.
     */
    public Dialog useDialog;

    /**
     * Touch area for box mode. updateLineStyle shows it while styleAlternate is false and sets it
     * GONE otherwise, so it and line1Container do not take touches at the same time.
     */
    public RelativeLayout imageContainer;
    public RelativeLayout lineStyleContainer;
    public RelativeLayout changeViewContainer;
    public RelativeLayout line1Container;
    /**
     * The box itself. Its params are MATCH_PARENT in both directions, so its four margins set both
     * where it sits and how big it is, and those margins are what the labels report.
     */
    public ImageView measureView;
    public ImageView backButton;
    public ImageView menuButton;
    public LinearLayout menuLayout;
    public TextView cmLabel;
    public TextView inchLabel;
    /**
     * Flipped by the menu button; updateMenu reads it to swap the icon and to show or hide
     * menuLayout.
     */
    public boolean menuOpen = false;
    public ImageView lineStyleImage;
    /**
     * false shows the resizable box and true shows the two crossing lines. The style button flips
     * it and converts the current measurement from one form to the other.
     */
    public boolean styleAlternate = false;
    /**
     * Chooses which layout copy bindViews reads views from, and which branch redrawScale,
     * updateLineLabels and updateMeasureLabels take. It starts as true, so onCreate's banner
     * lookup takes the vertical branch.
     */
    public boolean isVertical = true;
    public int unitMode = 0; // 0: cm, 1: inch
    public TextView topLabel;
    public TextView rightLabel;
    public TextView bottomLabel;
    public TextView leftLabel;
    /**
     * Which box edge a drag in imageContainer moves. Each edge label's touch listener sets exactly
     * one of them. Before any label is touched only dragBottom is true, so a drag moves the bottom
     * edge.
     */
    public boolean dragTop = false;
    public boolean dragLeft = false;
    public boolean dragRight = false;
    public boolean dragBottom = true;
    /**
     * Box margins in pixels, kept equal to rulerParams' margins. The drag handler changes one of
     * them and builds new params from all four, and bindViews swaps left and right when the layout
     * copy changes.
     */
    public int topOffset = 0;
    public int rightOffset = 0;
    public int leftOffset = 0;
    public int bottomOffset = 0;

    /**
     * Loop bounds for redrawScale, counted in millimetre steps: the whole centimetres from
     * pixelsToCm times 100, set in setListeners.
     */
    public int horizontalTickRange;
    public int verticalTickRange;
    /**
     * Current layout params of measureView. updateMeasureLabels stores whatever params it is given
     * here, so after any box change this field holds the newest margins; the minimum-size clamps
     * and the style toggle read it back.
     */
    public RelativeLayout.LayoutParams rulerParams;
    public int screenHeight;
    public int screenWidth;
    /**
     * Filled from the default display in setListeners. densityDpi is the pixels-per-inch figure
     * behind every pixel-to-cm conversion here, and widthPixels and heightPixels are copied into
     * screenWidth and screenHeight.
     */
    public DisplayMetrics displayMetrics;

    public TextView widthValue;
    public TextView heightValue;
    public TextView line1Value;
    public TextView line2Value;
    /**
     * line1 is positioned only by its top margin and line2 only by its left margin. The line touch
     * handler replaces both with new objects on every event.
     */
    public RelativeLayout.LayoutParams line1Params;
    public RelativeLayout.LayoutParams line2Params;
    /**
     * Each gets a new display-sized bitmap in setListeners and in redrawScale; only canvasView1's
     * bitmap is drawn on, through scaleCanvas.
     */
    public ImageView canvasView1;
    public ImageView canvasView2;
    public ImageView canvasView3;
    public ImageView line1;
    public ImageView line2;
    /**
     * Last known top margin of line1 and left margin of line2. setListeners resets the line params
     * but not these, so bindViews uses them to put the lines back after the layout copy changes.
     */
    public int line1Offset = 0;
    public int line2Offset = 0;
    /**
     * Recreated on every redrawScale call. The tick helpers change the paint's colour and text
     * size, which is why redrawScale sets the colour back to black before drawing each tick line.
     */
    public Canvas scaleCanvas;
    public Paint scalePaint;

    // Converts a pixel length to centimetres, including a fixed calibration offset.
    public final float pixelsToCm(float pixels, float dpi) {
        // Example: 1000 px at 400 dpi gives 1000 * 2.54 / 400 = 6.35, plus 0.74 = 7.09. Every
        // caller here passes displayMetrics.densityDpi as the dpi.
        return pixels * 2.54F / dpi + 0.74F;
    }

    /**
     * Points every view field at the visible layout copy, then refreshes the menu, the style, the
     * listeners and the scale, and places the box and the lines again. Both branches look up the
     * same ids under a different container, so an id added to one copy must also exist in the
     * other.
     */
    public final void bindViews() {
        if (this.isVertical) {
            this.menuButton = findViewById(R.id.layout_vertical).findViewById(R.id.menu_ruler);
            this.menuLayout = findViewById(R.id.layout_vertical).findViewById(R.id.ll_menu);
            this.cmLabel = findViewById(R.id.layout_vertical).findViewById(R.id.tv_cm);
            this.inchLabel = findViewById(R.id.layout_vertical).findViewById(R.id.tv_inch);
            this.line1 = findViewById(R.id.layout_vertical).findViewById(R.id.view_line1);
            this.line2 = findViewById(R.id.layout_vertical).findViewById(R.id.view_line2);
            this.line1Container = findViewById(R.id.layout_vertical).findViewById(R.id.rl_view_line1);
            this.imageContainer = findViewById(R.id.layout_vertical).findViewById(R.id.rl_view_imager);
            this.lineStyleContainer = findViewById(R.id.layout_vertical).findViewById(R.id.rl_line_style);
            this.lineStyleImage = findViewById(R.id.layout_vertical).findViewById(R.id.img_line_style);
            this.widthValue = findViewById(R.id.layout_vertical).findViewById(R.id.valueImage);
            this.heightValue = findViewById(R.id.layout_vertical).findViewById(R.id.valueImageHeight);
            this.line1Value = findViewById(R.id.layout_vertical).findViewById(R.id.valueLine);
            this.line2Value = findViewById(R.id.layout_vertical).findViewById(R.id.valueLine2);
            this.changeViewContainer = findViewById(R.id.layout_vertical).findViewById(R.id.rl_change_view);
            this.canvasView1 = findViewById(R.id.layout_vertical).findViewById(R.id.imageView);
            this.canvasView2 = findViewById(R.id.layout_vertical).findViewById(R.id.imageView2);
            this.canvasView3 = findViewById(R.id.layout_vertical).findViewById(R.id.imageView3);
            this.measureView = findViewById(R.id.layout_vertical).findViewById(R.id.imageView4);
            this.topLabel = findViewById(R.id.layout_vertical).findViewById(R.id.tv_top);
            this.rightLabel = findViewById(R.id.layout_vertical).findViewById(R.id.tv_right);
            this.bottomLabel = findViewById(R.id.layout_vertical).findViewById(R.id.tv_bottom);
            this.leftLabel = findViewById(R.id.layout_vertical).findViewById(R.id.tv_left);
            this.backButton = findViewById(R.id.layout_vertical).findViewById(R.id.iv_back);
        } else {
            this.menuButton = findViewById(R.id.layout_horizontal).findViewById(R.id.menu_ruler);
            this.menuLayout = findViewById(R.id.layout_horizontal).findViewById(R.id.ll_menu);
            this.cmLabel = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_cm);
            this.inchLabel = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_inch);
            this.line1 = findViewById(R.id.layout_horizontal).findViewById(R.id.view_line1);
            this.line2 = findViewById(R.id.layout_horizontal).findViewById(R.id.view_line2);
            this.line1Container = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_view_line1);
            this.imageContainer = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_view_imager);
            this.lineStyleContainer = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_line_style);
            this.lineStyleImage = findViewById(R.id.layout_horizontal).findViewById(R.id.img_line_style);
            this.widthValue = findViewById(R.id.layout_horizontal).findViewById(R.id.valueImage);
            this.heightValue = findViewById(R.id.layout_horizontal).findViewById(R.id.valueImageHeight);
            this.line1Value = findViewById(R.id.layout_horizontal).findViewById(R.id.valueLine);
            this.line2Value = findViewById(R.id.layout_horizontal).findViewById(R.id.valueLine2);
            this.changeViewContainer = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_change_view);
            this.canvasView1 = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView);
            this.canvasView2 = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView2);
            this.canvasView3 = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView3);
            this.measureView = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView4);
            this.topLabel = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_top);
            this.rightLabel = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_right);
            this.bottomLabel = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_bottom);
            this.leftLabel = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_left);
            this.backButton = findViewById(R.id.layout_horizontal).findViewById(R.id.iv_back);
        }
        // These three need the view fields bound above. setListeners also creates rulerParams,
        // line1Params and line2Params, so it must run before the margin code below, which would
        // find them null on the first call from onCreate.
        updateMenu();
        updateLineStyle();
        setListeners();
        // Left and right margins are mirrored when switching between layouts.
        this.rulerParams.setMargins(rightOffset, topOffset, leftOffset, bottomOffset);
        // Copying the margins back keeps the offsets equal to the box the drag handler starts
        // from.
        this.topOffset = this.rulerParams.topMargin;
        this.rightOffset = this.rulerParams.rightMargin;
        this.bottomOffset = this.rulerParams.bottomMargin;
        this.leftOffset = this.rulerParams.leftMargin;
        this.measureView.setLayoutParams(this.rulerParams);
        updateMeasureLabels(this.rulerParams);
        // line1 keeps its earlier height, and line2 is mirrored across the screen: a line2Offset
        // of 100 on a 1080 px wide screen gives a left margin of 980.
        this.line1Params.setMargins(0, this.line1Offset, 0, 0);
        this.line2Params.setMargins(this.screenWidth - this.line2Offset, 0, 0, 0);
        // Refreshing the offsets lets a second rotation mirror line2 back, since 1080 - 980 = 100.
        this.line1Offset = this.line1Params.topMargin;
        this.line2Offset = this.line2Params.leftMargin;
        this.line1.setLayoutParams(this.line1Params);
        this.line2.setLayoutParams(this.line2Params);
        // Runs after both lines have their params, because each value label is placed using both
        // lines.
        updateLineLabels(this.line1Params, this.line2Params);
    }

    /**
     * Installs every click and touch handler, then rebuilds the display metrics, the bitmaps, the
     * starting box and the starting line margins, and redraws the scale. Because it resets
     * rulerParams, the box offsets and both line params, each call returns the box and lines to
     * their starting spots, while the line offsets keep their values. A later call replaces the
     * listeners set here, since each view keeps one click listener and one touch listener.
     */
    public final void setListeners() {
        this.backButton.setOnClickListener(new BackClickListener(this));

        // Both branches call updateMenu after storing the new state, which shows or hides the menu
        // to match.
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (RulerScreen2DActivity.this.menuOpen) {
                    RulerScreen2DActivity.this.menuOpen = false;
                    RulerScreen2DActivity.this.updateMenu();
                } else {
                    RulerScreen2DActivity.this.menuOpen = true;
                    RulerScreen2DActivity.this.updateMenu();
                }
            }
        });
        // Acts only when the unit actually changes, so tapping the unit that is already selected
        // does not redraw the scale or log another event.
        this.cmLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (RulerScreen2DActivity.this.unitMode != 0) {
                    RulerScreen2DActivity.this.unitMode = 0;
                    RulerScreen2DActivity.this.redrawScale();
                    EventTracker.logEvent(RulerScreen2DActivity.this, "ruler_2d_unit_click");
                }
            }
        });
        // Fires only while cm is selected. It stores 1, and redrawScale repaints the ticks and
        // rewrites every value label in inches.
        this.inchLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (RulerScreen2DActivity.this.unitMode == 0) {
                    RulerScreen2DActivity.this.unitMode = 1;
                    RulerScreen2DActivity.this.redrawScale();
                    EventTracker.logEvent(RulerScreen2DActivity.this, "ruler_2d_unit_click");
                }
            }
        });
        // Switches between box mode and line mode and carries the current measurement across. The
        // vertical and horizontal layout copies convert differently: the vertical scales start at
        // the top-left corner, and the horizontal ones at the top-right corner.
        this.lineStyleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventTracker.logEvent(RulerScreen2DActivity.this, "ruler_2d_style_click");
                if (RulerScreen2DActivity.this.isVertical) {
                    // Line mode to box mode in the vertical copy. The box is anchored at the
                    // top-left corner, and its right and bottom edges go where line2 and line1
                    // were. Example on 1080 x 2400 with line2 at 500 and line1 at 800: the right
                    // margin is 580 and the bottom margin 1600, so the box covers x 0 to 500 and y
                    // 0 to 800.
                    if (RulerScreen2DActivity.this.styleAlternate) {
                        RulerScreen2DActivity.this.styleAlternate = false;
                        RulerScreen2DActivity.this.updateLineStyle();
                        RulerScreen2DActivity.this.rulerParams.setMargins(0, 0, RulerScreen2DActivity.this
                                .screenWidth - RulerScreen2DActivity.this.line2Params.leftMargin, RulerScreen2DActivity
                                .this.screenHeight - RulerScreen2DActivity.this.line1Params.topMargin);
                        RulerScreen2DActivity.this.topOffset = 0;
                        RulerScreen2DActivity.this.leftOffset = 0;
                        RulerScreen2DActivity.this.rightOffset = RulerScreen2DActivity.this.screenWidth -
                                RulerScreen2DActivity.this.line2Params.leftMargin;
                        RulerScreen2DActivity.this.bottomOffset = RulerScreen2DActivity.this.screenHeight - RulerScreen2DActivity.this.line1Params.topMargin;
                        RulerScreen2DActivity.this.measureView.setLayoutParams(RulerScreen2DActivity.this.rulerParams);
                        RulerScreen2DActivity.this.updateMeasureLabels(RulerScreen2DActivity.this.rulerParams);
                        return;
                    }
                    // Box mode to line mode in the vertical copy. line1's top becomes the box
                    // height and line2's left becomes the box width, so the lines cross where the
                    // box's bottom-right corner would be if the box sat in the top-left corner.
                    // Margins 360, 600, 100, 600 on 1080 x 2400 give line1 at 1200 and line2 at
                    // 620.
                    RulerScreen2DActivity.this.styleAlternate = true;
                    RulerScreen2DActivity.this.updateLineStyle();
                    RulerScreen2DActivity.this.line1Params.setMargins(0, RulerScreen2DActivity.this.screenHeight - RulerScreen2DActivity.this.rulerParams.bottomMargin - RulerScreen2DActivity.this.rulerParams.topMargin, 0, 0);
                    RulerScreen2DActivity.this.line2Params.setMargins(RulerScreen2DActivity.this.screenWidth - RulerScreen2DActivity.this.rulerParams.rightMargin - RulerScreen2DActivity.this.rulerParams.leftMargin, 0, 0, 0);
                    RulerScreen2DActivity.this.line1.setLayoutParams(RulerScreen2DActivity.this.line1Params);
                    RulerScreen2DActivity.this.line2.setLayoutParams(RulerScreen2DActivity.this.line2Params);
                    // Stored so that bindViews can restore these line positions if the layout copy
                    // changes.
                    RulerScreen2DActivity.this.line1Offset = RulerScreen2DActivity.this.line1Params.topMargin;
                    RulerScreen2DActivity.this.line2Offset = RulerScreen2DActivity.this.line2Params.leftMargin;
                    RulerScreen2DActivity.this.updateLineLabels(RulerScreen2DActivity.this.line1Params, RulerScreen2DActivity.this.line2Params);
                    return;
                }
                // Horizontal copy: its scale runs from the right edge, so the box is anchored at
                // the top-right corner instead.
                if (RulerScreen2DActivity.this.styleAlternate) {
                    RulerScreen2DActivity.this.styleAlternate = false;
                    RulerScreen2DActivity.this.updateLineStyle();
                    // The left margin goes at line2 and the right margin is 0. With line2 at 500
                    // and line1 at 800 on 1080 x 2400, the box covers x 500 to 1080 and y 0 to
                    // 800.
                    RulerScreen2DActivity.this.rulerParams.setMargins(RulerScreen2DActivity.this.line2Params.leftMargin, 0, 0, RulerScreen2DActivity.this.screenHeight - RulerScreen2DActivity.this.line1Params.topMargin);
                    RulerScreen2DActivity.this.topOffset = 0;
                    RulerScreen2DActivity.this.leftOffset = RulerScreen2DActivity.this.line2Params.leftMargin;
                    RulerScreen2DActivity.this.rightOffset = 0;
                    RulerScreen2DActivity.this.bottomOffset = RulerScreen2DActivity.this.screenHeight - RulerScreen2DActivity.this.line1Params.topMargin;
                    RulerScreen2DActivity.this.measureView.setLayoutParams(RulerScreen2DActivity.this.rulerParams);
                    RulerScreen2DActivity.this.updateMeasureLabels(RulerScreen2DActivity.this.rulerParams);
                    return;
                }
                // Box mode to line mode in the horizontal copy. line1's top becomes the box height
                // as in the vertical case, but line2 is measured back from the right edge.
                RulerScreen2DActivity.this.styleAlternate = true;
                RulerScreen2DActivity.this.updateLineStyle();
                RulerScreen2DActivity.this.line1Params.setMargins(0, RulerScreen2DActivity.this.screenHeight - RulerScreen2DActivity.this.rulerParams.bottomMargin - RulerScreen2DActivity.this.rulerParams.topMargin, 0, 0);
                // line2 goes one box width in from the right edge: margins 360 and 100 on a 1080
                // px screen make the width 620 and line2's left margin 460.
                // displayMetrics.widthPixels and screenWidth hold the same number, both copied
                // from one getMetrics call.
                RulerScreen2DActivity.this.line2Params.setMargins(RulerScreen2DActivity.this.screenWidth -
                        (RulerScreen2DActivity.this.displayMetrics.widthPixels - RulerScreen2DActivity.this.rulerParams.leftMargin -
                                RulerScreen2DActivity.this.rulerParams.rightMargin), 0, 0, 0);
                RulerScreen2DActivity.this.line1.setLayoutParams(RulerScreen2DActivity.this.line1Params);
                RulerScreen2DActivity.this.line2.setLayoutParams(RulerScreen2DActivity.this.line2Params);
                RulerScreen2DActivity.this.line1Offset = RulerScreen2DActivity.this.line1Params.topMargin;
                RulerScreen2DActivity.this.line2Offset = RulerScreen2DActivity.this.line2Params.leftMargin;
                RulerScreen2DActivity.this.updateLineLabels(RulerScreen2DActivity.this.line1Params, RulerScreen2DActivity.this.line2Params);
            }
        });
        // isVertical is flipped first because updateOrientation and bindViews both read it.
        // updateOrientation uses it to show the matching layout copy, and bindViews uses it to
        // bind that copy's views, reinstall the listeners and redraw the scale for the new side.
        this.changeViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventTracker.logEvent(RulerScreen2DActivity.this, "ruler_2d_rotate_click");
                RulerScreen2DActivity.this.isVertical = !RulerScreen2DActivity.this.isVertical;
                RulerScreen2DActivity.this.updateOrientation();
                RulerScreen2DActivity.this.bindViews();
            }
        });

        // Three ARGB_8888 bitmaps the size of the display. At 4 bytes per pixel that is about 10.4
        // MB each on 1080 x 2400. They are shown below and replaced again when redrawScale runs at
        // the end of this method.
        Bitmap[] rulerBitmap = {Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        Bitmap[] secondBitmap = {Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        Bitmap[] thirdBitmap = {Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};

        // The metrics must be read before updateMeasureLabels and redrawScale run below, because
        // both divide by densityDpi and measure against screenWidth and screenHeight.
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.screenHeight = this.displayMetrics.heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;
        // The cast applies to the pixelsToCm result before the multiplication, so only whole
        // centimetres count. For example, 2400 px at 440 dpi gives 13.85 + 0.74 = 14.59, which
        // becomes 14 and then 1400 steps.
        this.verticalTickRange = (int) this.pixelsToCm(this.screenHeight, this.displayMetrics.densityDpi) * 100;
        this.horizontalTickRange = (int) this.pixelsToCm(this.screenWidth, this.displayMetrics.densityDpi) * 100;
        Log.e("xxx", String.valueOf(this.pixelsToCm(this.screenHeight, this.displayMetrics.densityDpi)));
        this.canvasView1.setImageBitmap(rulerBitmap[0]);
        this.canvasView2.setImageBitmap(secondBitmap[0]);
        this.canvasView3.setImageBitmap(thirdBitmap[0]);


        // Starting box: a third of the width in from the left, 100 px from the right, and a
        // quarter of the height from both top and bottom. On 1080 x 2400 that gives margins 360,
        // 600, 100, 600 and a box of 620 x 1200 px. The new params start from measureView's
        // current width and height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.measureView.getLayoutParams());
        int heightPixels = displayMetrics.heightPixels;
        layoutParams.setMargins(displayMetrics.widthPixels / 3, heightPixels / 4, 100, heightPixels / 4);
        measureView.setLayoutParams(layoutParams);
        updateMeasureLabels(layoutParams);
        rulerParams = layoutParams;
        // The offsets copy these margins so the first drag starts from this box.
        topOffset = rulerParams.topMargin;
        bottomOffset = rulerParams.bottomMargin;
        leftOffset = rulerParams.leftMargin;
        rightOffset = rulerParams.rightMargin;

        // Both lines start 100 px in: line1 100 px below the top and line2 100 px from the left.
        line1Params = new RelativeLayout.LayoutParams(line1.getLayoutParams());
        line1Params.setMargins(0, 100, 0, 0);
        line1.setLayoutParams(line1Params);
        line2Params = new RelativeLayout.LayoutParams(line2.getLayoutParams());
        line2Params.setMargins(100, 0, 0, 0);
        line2.setLayoutParams(line2Params);
        updateLineLabels(line1Params, line2Params);
        // Runs after the metrics, the tick ranges and both sets of params exist, because
        // redrawScale ends by refreshing the box and line labels from them.
        redrawScale();
        // ACTION_DOWN and ACTION_MOVE both move the crossing point of the two lines to the finger,
        // so a tap jumps there and a drag follows. Other actions are ignored. Returning true on
        // ACTION_DOWN is what keeps the later move events coming to this view.
        line1Container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // getX and getY are relative to line1Container, and the code uses them directly as
                // the lines' margins.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // New params built from the line's current width and height replace the
                        // old ones in both the view and the field.
                        RelativeLayout.LayoutParams newLine1Params = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.line1.getLayoutParams());
                        newLine1Params.setMargins(0, (int) y, 0, 0);
                        RulerScreen2DActivity.this.line1.setLayoutParams(newLine1Params);
                        RulerScreen2DActivity.this.line1Params = newLine1Params;
                        RelativeLayout.LayoutParams newLine2Params = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.line2.getLayoutParams());
                        newLine2Params.setMargins((int) x, 0, 0, 0);
                        RulerScreen2DActivity.this.line2.setLayoutParams(newLine2Params);
                        RulerScreen2DActivity.this.line2Params = newLine2Params;
                        // The offsets follow every touch, so after a rotation bindViews puts the
                        // lines back where the finger left them, with line2 mirrored.
                        RulerScreen2DActivity.this.line1Offset = RulerScreen2DActivity.this.line1Params.topMargin;
                        RulerScreen2DActivity.this.line2Offset = newLine2Params.leftMargin;
                        RulerScreen2DActivity.this.updateLineLabels(newLine1Params, newLine2Params);
                    }
                } else {
                    RelativeLayout.LayoutParams newLine1Params = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.line1.getLayoutParams());
                    newLine1Params.setMargins(0, (int) y, 0, 0);
                    RulerScreen2DActivity.this.line1.setLayoutParams(newLine1Params);
                    RulerScreen2DActivity.this.line1Params = newLine1Params;
                    RelativeLayout.LayoutParams newLine2Params = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.line2.getLayoutParams());
                    newLine2Params.setMargins((int) x, 0, 0, 0);
                    RulerScreen2DActivity.this.line2.setLayoutParams(newLine2Params);
                    RulerScreen2DActivity.this.line2Params = newLine2Params;
                    RulerScreen2DActivity.this.line1Offset = RulerScreen2DActivity.this.line1Params.topMargin;
                    RulerScreen2DActivity.this.line2Offset = newLine2Params.leftMargin;
                    RulerScreen2DActivity.this.updateLineLabels(newLine1Params, newLine2Params);
                }
                return true;
            }
        });
        // Each edge label chooses the edge that the next drag moves, and clears the other three
        // flags so that only one is true.
        this.topLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                RulerScreen2DActivity.this.dragTop = true;
                RulerScreen2DActivity.this.dragRight = false;
                RulerScreen2DActivity.this.dragBottom = false;
                RulerScreen2DActivity.this.dragLeft = false;
                // Returning false leaves the event unconsumed, so normal dispatch of the event
                // continues after the flag is set.
                return false;
            }
        });
        this.rightLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                RulerScreen2DActivity.this.dragTop = false;
                RulerScreen2DActivity.this.dragRight = true;
                RulerScreen2DActivity.this.dragBottom = false;
                RulerScreen2DActivity.this.dragLeft = false;
                return false;
            }
        });
        this.bottomLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                RulerScreen2DActivity.this.dragTop = false;
                RulerScreen2DActivity.this.dragRight = false;
                RulerScreen2DActivity.this.dragBottom = true;
                RulerScreen2DActivity.this.dragLeft = false;
                return false;
            }
        });
        this.leftLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                RulerScreen2DActivity.this.dragTop = false;
                RulerScreen2DActivity.this.dragRight = false;
                RulerScreen2DActivity.this.dragBottom = false;
                RulerScreen2DActivity.this.dragLeft = true;
                return false;
            }
        });
        // Box resizing. ACTION_DOWN and ACTION_MOVE run the same steps. They move the chosen edge
        // to the finger, rebuild the box params from all four offsets, and reposition the four
        // edge labels. Then, if the box has collapsed, they reset it to 2 cm in that direction.
        // Other actions are ignored.
        this.imageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // These locals shadow the fields of the same name and hold the same display size,
                // set in setListeners.
                int screenWidth = RulerScreen2DActivity.this.screenWidth;
                int screenHeight = RulerScreen2DActivity.this.screenHeight;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {

                        // The flags are tested in the order top, bottom, right, left, and only the
                        // first true one is used.
                        if (RulerScreen2DActivity.this.dragTop) {
                            // The top margin is simply the finger's y: a touch at y = 500 makes
                            // the box start 500 px from the top.
                            RulerScreen2DActivity.this.topOffset = (int) y;
                            // Both dimensions are MATCH_PARENT, so the four margins alone
                            // decide where the box sits and how big it is.
                            RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                        } else if (RulerScreen2DActivity.this.dragBottom) {
                            // Margins on the far side are measured back from the screen size: a
                            // finger at y = 1500 on a 2400 px screen leaves a bottom margin of
                            // 900.
                            RulerScreen2DActivity.this.bottomOffset = (int) (screenHeight - y);
                            RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                        } else if (RulerScreen2DActivity.this.dragRight) {
                            // The right edge works the same way: x = 800 on a 1080 px screen gives
                            // a right margin of 280.
                            RulerScreen2DActivity.this.rightOffset = (int) (screenWidth - x);
                            RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                        } else if (RulerScreen2DActivity.this.dragLeft) {
                            RulerScreen2DActivity.this.leftOffset = (int) x;
                            RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                        }

                        // The edge labels move after every drag, whichever edge changed. The top
                        // label sits at the box's top margin and the bottom label one label-height
                        // above the bottom edge. The right label sits one label-width left of the
                        // right edge, and the left label at the left margin.
                        RelativeLayout.LayoutParams topLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.topLabel.getLayoutParams());
                        topLabelParams.setMargins(0, RulerScreen2DActivity.this.topOffset, 0, RulerScreen2DActivity.this.bottomOffset);
                        RulerScreen2DActivity.this.topLabel.setLayoutParams(topLabelParams);
                        RelativeLayout.LayoutParams bottomLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.bottomLabel.getLayoutParams());
                        // Example: a bottom margin of 900 on a 2400 px screen and a label height
                        // of 60 put the label's top at 2400 - 900 - 60 = 1440.
                        bottomLabelParams.setMargins(0, screenHeight - RulerScreen2DActivity.this.bottomOffset - bottomLabelParams.height, 0, RulerScreen2DActivity.this.bottomOffset);
                        RulerScreen2DActivity.this.bottomLabel.setLayoutParams(bottomLabelParams);
                        RelativeLayout.LayoutParams rightLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.rightLabel.getLayoutParams());
                        rightLabelParams.setMargins(screenWidth - RulerScreen2DActivity.this.rightOffset - rightLabelParams.width, 0, RulerScreen2DActivity.this.rightOffset, 0);
                        RulerScreen2DActivity.this.rightLabel.setLayoutParams(rightLabelParams);
                        RelativeLayout.LayoutParams leftLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.leftLabel.getLayoutParams());
                        leftLabelParams.setMargins(RulerScreen2DActivity.this.leftOffset, 0, RulerScreen2DActivity.this.rightOffset, 0);
                        RulerScreen2DActivity.this.leftLabel.setLayoutParams(leftLabelParams);

                        // Keep the box at least 2 cm high.
                        if (RulerScreen2DActivity.this.rulerParams.topMargin >= RulerScreen2DActivity.this.screenHeight - RulerScreen2DActivity.this.rulerParams.bottomMargin) {

                            // Reached when the top edge meets or passes the bottom edge. If the
                            // bottom edge is more than 2 cm below the top of the screen, the top
                            // edge is pulled up to exactly 2 cm above it. At 440 dpi, 2 cm is 440
                            // * 2 / 2.54 = 346.5 px, so a bottom edge at 1500 gives a top margin
                            // of (int) 1153.5 = 1153.
                            if (((float) RulerScreen2DActivity.this.screenHeight) - ((float) RulerScreen2DActivity.this.bottomOffset) > (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f) {
                                RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                clampedParams.setMargins(RulerScreen2DActivity.this.leftOffset, (int) (((float) RulerScreen2DActivity.this.screenHeight -
                                        (float) RulerScreen2DActivity.this.bottomOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f), RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                                RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                                RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                                RulerScreen2DActivity.this.topOffset = (int) (((float) RulerScreen2DActivity.this.screenHeight -
                                        (float) RulerScreen2DActivity.this.bottomOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                                topLabelParams.setMargins(0, RulerScreen2DActivity.this.topOffset, 0, RulerScreen2DActivity.this.bottomOffset);
                                RulerScreen2DActivity.this.topLabel.setLayoutParams(topLabelParams);
                            } else {
                                // Otherwise there is no room above, so the top stays put and the
                                // bottom edge is pushed to 2 cm below it. A top of 100 on a 2400
                                // px screen at 440 dpi gives a bottom margin of (int) (2300 -
                                // 346.5) = 1953.
                                RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                clampedParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, (int) (((float) RulerScreen2DActivity.this.screenHeight -
                                        (float) RulerScreen2DActivity.this.topOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f));
                                RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                                RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                                RulerScreen2DActivity.this.bottomOffset = (int) (((float) RulerScreen2DActivity.this.screenHeight -
                                        (float) RulerScreen2DActivity.this.topOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                                bottomLabelParams.setMargins(0, screenHeight - RulerScreen2DActivity.this.bottomOffset - bottomLabelParams.height, 0, RulerScreen2DActivity.this.bottomOffset);
                                RulerScreen2DActivity.this.bottomLabel.setLayoutParams(bottomLabelParams);
                            }
                        }
                        // Keep the box at least 2 cm wide.
                        if (RulerScreen2DActivity.this.rulerParams.leftMargin >= RulerScreen2DActivity.this.screenWidth - RulerScreen2DActivity.this.rulerParams.rightMargin) {
                            // Reached when the left edge meets or passes the right edge. A box
                            // whose left edge is within 2 cm of the screen's left side cannot grow
                            // leftwards, so its right edge is pushed 2 cm past the left edge. A
                            // left of 100 on 1080 px at 440 dpi gives a right margin of (int) (980
                            // - 346.5) = 633.
                            if (((float) RulerScreen2DActivity.this.leftOffset) < (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f) {
                                RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                clampedParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, (int) (((float) RulerScreen2DActivity.this.screenWidth -
                                        (float) RulerScreen2DActivity.this.leftOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f), RulerScreen2DActivity.this.bottomOffset);
                                RulerScreen2DActivity.this.rightOffset = (int) (((float) RulerScreen2DActivity.this.screenWidth -
                                        (float) RulerScreen2DActivity.this.leftOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                                RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                                RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                                rightLabelParams.setMargins(screenWidth - RulerScreen2DActivity.this.rightOffset - rightLabelParams.width, 0, RulerScreen2DActivity.this.rightOffset, 0);
                                RulerScreen2DActivity.this.rightLabel.setLayoutParams(rightLabelParams);
                            } else {
                                // Otherwise the left edge is pulled to 2 cm before the right edge:
                                // a right margin of 100 on 1080 px gives a left margin of (int)
                                // (980 - 346.5) = 633.
                                RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                clampedParams.setMargins((int) (((float) RulerScreen2DActivity.this.screenWidth -
                                        (float) RulerScreen2DActivity.this.rightOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f), RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                                RulerScreen2DActivity.this.leftOffset = (int) (((float) RulerScreen2DActivity.this.screenWidth -
                                        (float) RulerScreen2DActivity.this.rightOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                                RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                                RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                                leftLabelParams.setMargins(RulerScreen2DActivity.this.leftOffset, 0, RulerScreen2DActivity.this.rightOffset, 0);
                                RulerScreen2DActivity.this.leftLabel.setLayoutParams(leftLabelParams);
                            }
                        }
                    }
                } else {
                    // Same steps as ACTION_MOVE, so a tap alone already moves the chosen edge to
                    // the finger.
                    if (RulerScreen2DActivity.this.dragTop) {
                        RulerScreen2DActivity.this.topOffset = (int) y;
                        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                        RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                        RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                    } else if (RulerScreen2DActivity.this.dragBottom) {
                        RulerScreen2DActivity.this.bottomOffset = (int) (screenHeight - y);
                        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                        RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                        RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                    } else if (RulerScreen2DActivity.this.dragRight) {
                        RulerScreen2DActivity.this.rightOffset = (int) (screenWidth - x);
                        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                        RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                        RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                    } else if (RulerScreen2DActivity.this.dragLeft) {
                        RulerScreen2DActivity.this.leftOffset = (int) x;
                        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        boxParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                        RulerScreen2DActivity.this.measureView.setLayoutParams(boxParams);
                        RulerScreen2DActivity.this.updateMeasureLabels(boxParams);
                    }
                    RelativeLayout.LayoutParams topLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.topLabel.getLayoutParams());
                    topLabelParams.setMargins(0, RulerScreen2DActivity.this.topOffset, 0, RulerScreen2DActivity.this.bottomOffset);
                    RulerScreen2DActivity.this.topLabel.setLayoutParams(topLabelParams);
                    RelativeLayout.LayoutParams bottomLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.bottomLabel.getLayoutParams());
                    bottomLabelParams.setMargins(0, screenHeight - RulerScreen2DActivity.this.bottomOffset - bottomLabelParams.height, 0, RulerScreen2DActivity.this.bottomOffset);
                    RulerScreen2DActivity.this.bottomLabel.setLayoutParams(bottomLabelParams);
                    RelativeLayout.LayoutParams rightLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.rightLabel.getLayoutParams());
                    rightLabelParams.setMargins(screenWidth - RulerScreen2DActivity.this.rightOffset - rightLabelParams.width, 0, RulerScreen2DActivity.this.rightOffset, 0);
                    RulerScreen2DActivity.this.rightLabel.setLayoutParams(rightLabelParams);
                    RelativeLayout.LayoutParams leftLabelParams = new RelativeLayout.LayoutParams(RulerScreen2DActivity.this.leftLabel.getLayoutParams());
                    leftLabelParams.setMargins(RulerScreen2DActivity.this.leftOffset, 0, RulerScreen2DActivity.this.rightOffset, 0);
                    RulerScreen2DActivity.this.leftLabel.setLayoutParams(leftLabelParams);


                    // rulerParams is read here because updateMeasureLabels stored the newly built
                    // params in it a few lines up, so the test sees the box as it is after this
                    // touch.
                    if (RulerScreen2DActivity.this.rulerParams.topMargin >= RulerScreen2DActivity.this.screenHeight - RulerScreen2DActivity.this.rulerParams.bottomMargin) {
                        if (((float) RulerScreen2DActivity.this.screenHeight) - ((float) RulerScreen2DActivity.this.bottomOffset) > (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f) {
                            RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            clampedParams.setMargins(RulerScreen2DActivity.this.leftOffset, (int) (((float) RulerScreen2DActivity.this.screenHeight - (float) RulerScreen2DActivity.this.bottomOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f), RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                            RulerScreen2DActivity.this.topOffset = (int) (((float) RulerScreen2DActivity.this.screenHeight - (float) RulerScreen2DActivity.this.bottomOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                            topLabelParams.setMargins(0, RulerScreen2DActivity.this.topOffset, 0, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.topLabel.setLayoutParams(topLabelParams);
                        } else {
                            RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            clampedParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, (int) (((float) RulerScreen2DActivity.this.screenHeight - (float) RulerScreen2DActivity.this.topOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f));
                            RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                            RulerScreen2DActivity.this.bottomOffset = (int) (((float) RulerScreen2DActivity.this.screenHeight - (float) RulerScreen2DActivity.this.topOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                            bottomLabelParams.setMargins(0, screenHeight - RulerScreen2DActivity.this.bottomOffset - bottomLabelParams.height, 0, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.bottomLabel.setLayoutParams(bottomLabelParams);
                        }
                    }
                    if (RulerScreen2DActivity.this.rulerParams.leftMargin >= RulerScreen2DActivity.this.screenWidth - RulerScreen2DActivity.this.rulerParams.rightMargin) {
                        if (((float) RulerScreen2DActivity.this.leftOffset) < (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f) {
                            RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            clampedParams.setMargins(RulerScreen2DActivity.this.leftOffset, RulerScreen2DActivity.this.topOffset, (int) (((float) RulerScreen2DActivity.this.screenWidth - (float) RulerScreen2DActivity.this.leftOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f), RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.rightOffset = (int) (((float) RulerScreen2DActivity.this.screenWidth - (float) RulerScreen2DActivity.this.leftOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                            RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                            rightLabelParams.setMargins(screenWidth - RulerScreen2DActivity.this.rightOffset - rightLabelParams.width, 0, RulerScreen2DActivity.this.rightOffset, 0);
                            RulerScreen2DActivity.this.rightLabel.setLayoutParams(rightLabelParams);
                        } else {
                            RelativeLayout.LayoutParams clampedParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            clampedParams.setMargins((int) (((float) RulerScreen2DActivity.this.screenWidth - (float) RulerScreen2DActivity.this.rightOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f), RulerScreen2DActivity.this.topOffset, RulerScreen2DActivity.this.rightOffset, RulerScreen2DActivity.this.bottomOffset);
                            RulerScreen2DActivity.this.leftOffset = (int) (((float) RulerScreen2DActivity.this.screenWidth - (float) RulerScreen2DActivity.this.rightOffset) - (((float) RulerScreen2DActivity.this.displayMetrics.densityDpi) * 2.0f) / 2.54f);
                            RulerScreen2DActivity.this.measureView.setLayoutParams(clampedParams);
                            RulerScreen2DActivity.this.updateMeasureLabels(clampedParams);
                            leftLabelParams.setMargins(RulerScreen2DActivity.this.leftOffset, 0, RulerScreen2DActivity.this.rightOffset, 0);
                            RulerScreen2DActivity.this.leftLabel.setLayoutParams(leftLabelParams);
                        }
                    }
                }
                // Consuming ACTION_DOWN is what makes the following ACTION_MOVE events reach this
                // listener.
                return true;
            }
        });
    }

    /**
     * Picks the length of one tick on the side scale, counted in sixteenths of an inch, and draws
     * the inch number at whole inches. Index 16 is 1 inch (length 100), index 8 a half inch (75),
     * other even indexes are quarters and eighths (50), and odd indexes are sixteenths (25). Index
     * 0 returns 100 but draws no number. The caller draws the tick line itself, using the returned
     * length.
     */
    public final int drawInchTickWithLabel(int index, Canvas canvas, Paint paint, float position) {
        if (index % 16 == 0) {
            int number = index / 16;
            if (number > 0) {
                paint.setTextSize(50.0F);
                canvas.save();
                // Vertical copy: a zero-degree rotation leaves the canvas unchanged. The number is
                // drawn first in the paint's current colour and then again at the same spot in red
                // for multiples of 5, or in black otherwise. The colour set here stays on the
                // paint until redrawScale sets it back to black.
                if (this.isVertical) {
                    canvas.rotate(0.0F, 110, position + 10.0F);
                    canvas.drawText(String.valueOf(number), 60, position - 10.0F, paint);
                    if (number % 5 == 0) {
                        paint.setColor(Color.parseColor("#ff0000"));
                        canvas.drawText(String.valueOf(number), (float) 60, position - 10.0F, paint);
                    } else {
                        paint.setColor(Color.parseColor("#000000"));
                        canvas.drawText(String.valueOf(number), (float) 60, position - 10.0F, paint);
                    }
                    canvas.restore();
                } else if (number < 10) {

                    // Horizontal copy: the canvas turns 90 degrees about (110, position + 10), so
                    // the text runs downward. Working the rotation through, the text origin (60,
                    // position - widthPixels + 220) lands at screen x = widthPixels - 100 and y =
                    // position - 40, beside the ticks drawn along the right edge.
                    canvas.rotate(90.0F, 110, 10.0F + position);
                    canvas.drawText(String.valueOf(number), (float) 60, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), (float) 60, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), (float) 60, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    }
                    canvas.restore();
                } else {

                    // Numbers of 10 or more start at x = 35 instead of 60. Under the same rotation
                    // their origin lands at y = position - 65, so the wider two-digit text starts
                    // 25 px higher.
                    canvas.rotate(90.0F, 110, 10.0F + position);
                    canvas.drawText(String.valueOf(number), (float) 35, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), (float) 35, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), (float) 35, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    }
                    canvas.restore();
                }
            }
            return 100;
        } else if (index % 8 == 0) {
            return 75;
        } else {
            return index % 2 == 0 ? 50 : 25 ;
        }
    }

    /**
     * Gives the same tick lengths as drawInchTickWithLabel, for the scale along the top edge,
     * where ticks run from y = 0 downward at x = position. The inch number's baseline sits at y =
     * 100 and starts 35 px left of the tick.
     */
    public final int drawInchTick(int index, Canvas canvas, Paint paint, float position) {
        if (index % 16 == 0) {
            int number = index / 16;
            if (number > 0) {
                paint.setTextSize(50.0F);
                canvas.save();
                if (this.isVertical) {
                    canvas.rotate(0.0F, 10.0F + position, 110);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), position - 35.0F, 100, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), position - 35.0F, 100, paint);
                    }
                    canvas.restore();
                } else {

                    // Horizontal copy: rotating 90 degrees about (position + 10, 110) moves the
                    // text origin (position - 35, 100) to screen (position + 20, 65), with the
                    // text running downward beside the tick.
                    canvas.rotate(90.0F, 10.0F + position, 110);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), position - 35.0F, 100, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), position - 35.0F, 100, paint);
                    }
                    canvas.restore();
                }
            }
            return 100;
        } else if (index % 8 == 0) {
            return 75;
        } else {
            return index % 2 == 0 ? 50 : 25 ;
        }
    }

    /**
     * Centimetre counterpart of drawInchTickWithLabel for the side scale. Here index counts
     * millimetres: index 10 is 1 cm with length 100 and the number 1, index 5 is a half centimetre
     * with length 75, and every other millimetre gets 50. The number is drawn and placed exactly
     * as in the inch version.
     */
    public final int drawCmTickWithLabel(int index, Canvas canvas, Paint paint, float position) {
        if (index % 10 == 0) {
            int number = index / 10;
            if (number >= 1) {
                paint.setTextSize(50.0F);
                canvas.save();
                if (this.isVertical) {
                    canvas.rotate(0.0F, 110, position + 10.0F);
                    canvas.drawText(String.valueOf(number), 60, position - 10.0F, paint);
                    if (number % 5 == 0) {
                        paint.setColor(Color.parseColor("#ff0000"));
                        canvas.drawText(String.valueOf(number), (float) 60, position - 10.0F, paint);
                    } else {
                        paint.setColor(Color.parseColor("#000000"));
                        canvas.drawText(String.valueOf(number), (float) 60, position - 10.0F, paint);
                    }
                    canvas.restore();
                } else if (number < 10) {

                    canvas.rotate(90.0F, 110, 10.0F + position);
                    canvas.drawText(String.valueOf(number), (float) 60, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), (float) 60, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), (float) 60, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    }
                    canvas.restore();
                } else {

                    canvas.rotate(90.0F, 110, 10.0F + position);
                    canvas.drawText(String.valueOf(number), (float) 35, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), (float) 35, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), (float) 35, (position - ((float) this.displayMetrics.widthPixels)) + ((float) 200) + 20.0F, paint);
                    }
                    canvas.restore();
                }
            }
            return 100;
        } else if (index % 5 == 0) {
            return 75;
        } else {
            return 50 ;
        }
    }

    /**
     * Centimetre counterpart of drawInchTick for the top scale, with the number placed the same
     * way. Here restore follows both branches, which has the same effect as restoring inside each
     * one.
     */
    public final int drawCmTick(int index, Canvas canvas, Paint paint, float position) {
        if (index % 10 == 0) {
            int number = index / 10;
            if (number >= 1) {
                paint.setTextSize(50.0F);
                canvas.save();
                if (this.isVertical) {
                    canvas.rotate(0.0F, 10.0F + position, 110);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), position - 35.0F, 100, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), position - 35.0F, 100, paint);
                    }
                } else {

                    canvas.rotate(90.0F, 10.0F + position, 110);
                    if (number % 5 == 0) {
                        canvas.drawText(TextFormatter.colorLabel("#ff0000", paint, number), position - 35.0F, 100, paint);
                    } else {
                        canvas.drawText(TextFormatter.colorLabel("#000000", paint, number), position - 35.0F, 100, paint);
                    }
                }
                canvas.restore();
            }
            return 100;
        } else if (index % 5 == 0) {
            return 75;
        } else {
            // Both arms give 50, so every plain millimetre tick has the same length.
            return index % 2 == 0 ? 50 : 50;
        }
    }

    /**
     * Repaints the scales for the current unit and layout copy onto a new bitmap, highlights the
     * selected unit label, and ends by rewriting the box and line values in that unit. It needs
     * displayMetrics, the tick ranges, rulerParams and both line params set first, which
     * setListeners does before calling it.
     */
    public final void redrawScale() {
        Bitmap[] rulerBitmap;
        Bitmap[] secondBitmap;
        Bitmap[] thirdBitmap;
        // The selected unit gets the bg_btn_unit background and white text, and the other unit a
        // transparent background and black text.
        if (this.unitMode == 0) {
            this.inchLabel.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.inchLabel.setTextColor(Color.parseColor("#000000"));
            this.cmLabel.setBackgroundDrawable(getDrawable(R.drawable.bg_btn_unit));
            this.cmLabel.setTextColor(Color.parseColor("#FFFFFF"));
            // New bitmaps on every call, so switching units does not draw over the old ticks; the
            // image views simply get the new bitmaps.
            rulerBitmap = new Bitmap[]{Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            secondBitmap = new Bitmap[]{Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            thirdBitmap = new Bitmap[]{Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            // Only rulerBitmap gets a canvas. The other two views receive new bitmaps that nothing
            // in this method draws on.
            this.scaleCanvas = new Canvas(rulerBitmap[0]);
            this.canvasView1.setImageBitmap(rulerBitmap[0]);
            this.canvasView2.setImageBitmap(secondBitmap[0]);
            this.canvasView3.setImageBitmap(thirdBitmap[0]);
            this.scalePaint = new Paint();
            this.scalePaint.setColor(Color.parseColor("#000000"));
            this.scalePaint.setStrokeWidth(4.0f);
            if (this.isVertical) {
                float verticalPosition = 0.0f;
                // Side scale along the left edge, one millimetre per step. Each tick line runs
                // from x = 0 to the returned length at the current y.
                for (int tick = 0; tick < this.verticalTickRange; tick++) {
                    int length = drawCmTickWithLabel(tick, this.scaleCanvas, this.scalePaint, verticalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine(0.0F, verticalPosition, (float) length, verticalPosition, this.scalePaint);
                    }

                    // One millimetre in pixels is densityDpi * 0.1 / 2.54, which is 17.32 px at
                    // 440 dpi, so centimetre ticks fall 173.2 px apart.
                    verticalPosition += this.displayMetrics.densityDpi * 0.1f / 2.54f;
                }
                float horizontalPosition = 0.0f;
                // Top scale, drawn from y = 0 downward at each x, starting from the left edge.
                for (int tick = 0; tick < this.horizontalTickRange; tick++) {
                    int length = drawCmTick(tick, this.scaleCanvas, this.scalePaint, horizontalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine(horizontalPosition, 0.0F, horizontalPosition, (float) length, this.scalePaint);
                    }

                    horizontalPosition += this.displayMetrics.densityDpi * 0.1f / 2.54f;
                }
            } else {
                // Horizontal copy: the side scale sits on the right edge, and each tick is drawn
                // leftward from widthPixels.
                float verticalPosition = 0.0f;
                for (int tick = 0; tick < this.verticalTickRange; tick++) {
                    int length = drawCmTickWithLabel(tick, this.scaleCanvas, this.scalePaint, verticalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine((float) (this.displayMetrics.widthPixels - length), verticalPosition, (float) this.displayMetrics.widthPixels, verticalPosition, this.scalePaint);
                    }

                    verticalPosition += this.displayMetrics.densityDpi * 0.1f / 2.54f;
                }

                float horizontalPosition = 0.0f;
                for (int tick = 0; tick < this.horizontalTickRange; tick++) {
                    // The top scale counts from the right edge, so position is widthPixels minus
                    // the distance walked so far. At 440 dpi on a 1080 px screen, tick 10 sits at
                    // x = 1080 - 173.2 = 906.8.
                    int length = drawCmTick(tick, this.scaleCanvas, this.scalePaint, ((float) this.displayMetrics.widthPixels) - horizontalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine(((float) this.displayMetrics.widthPixels) - horizontalPosition, 0.0F, ((float) this.displayMetrics.widthPixels) - horizontalPosition, (float) length, this.scalePaint);
                    }

                    horizontalPosition += this.displayMetrics.densityDpi * 0.1f / 2.54f;
                }
            }
        } else {
            this.cmLabel.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.cmLabel.setTextColor(Color.parseColor("#000000"));
            this.inchLabel.setBackgroundDrawable(getDrawable(R.drawable.bg_btn_unit));
            this.inchLabel.setTextColor(Color.parseColor("#FFFFFF"));
            rulerBitmap = new Bitmap[]{Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            secondBitmap = new Bitmap[]{Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            thirdBitmap = new Bitmap[]{Bitmap.createBitmap(this.getWindowManager().getDefaultDisplay().getWidth(), this.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            this.scaleCanvas = new Canvas(rulerBitmap[0]);
            this.canvasView1.setImageBitmap(rulerBitmap[0]);
            this.canvasView2.setImageBitmap(secondBitmap[0]);
            this.canvasView3.setImageBitmap(thirdBitmap[0]);
            this.scalePaint = new Paint();
            this.scalePaint.setColor(Color.parseColor("#000000"));
            this.scalePaint.setStrokeWidth(4.0f);
            if (this.isVertical) {
                float verticalPosition = 0.0f;
                // Inch steps are sixteenths, so the side loop runs for verticalTickRange * 2.54
                // steps: a range of 1400 becomes 3556 steps.
                for (int tick = 0; ((double) tick) < ((double) this.verticalTickRange) * 2.54d; tick++) {
                    int length = drawInchTickWithLabel(tick, this.scaleCanvas, this.scalePaint, verticalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine(0.0F, verticalPosition, (float) length, verticalPosition, this.scalePaint);
                    }

                    // 0.15875 cm is 2.54 / 16, so each step is densityDpi / 16 px. At 440 dpi that
                    // is 27.5 px, and 16 steps make one inch of 440 px.
                    verticalPosition += this.displayMetrics.densityDpi * 0.15875f / 2.54f;
                }
                float horizontalPosition = 0.0f;
                for (int tick = 0; tick < this.horizontalTickRange; tick++) {
                    int length = drawInchTick(tick, this.scaleCanvas, this.scalePaint, horizontalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine(horizontalPosition, 0.0F, horizontalPosition, (float) length, this.scalePaint);
                    }

                    horizontalPosition += this.displayMetrics.densityDpi * 0.15875f / 2.54f;
                }
            } else {
                float verticalPosition = 0.0f;
                for (int tick = 0; ((double) tick) < ((double) this.verticalTickRange) * 2.54d; tick++) {
                    int length = drawInchTickWithLabel(tick, this.scaleCanvas, this.scalePaint, verticalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine((float) (this.displayMetrics.widthPixels - length), verticalPosition, (float) this.displayMetrics.widthPixels, verticalPosition, this.scalePaint);
                    }
                    verticalPosition += this.displayMetrics.densityDpi * 0.15875f / 2.54f;
                }

                float horizontalPosition = 0.0f;
                for (int tick = 0; ((double) tick) < ((double) this.horizontalTickRange) * 2.54d; tick++) {
                    int length = drawInchTick(tick, this.scaleCanvas, this.scalePaint, ((float) this.displayMetrics.widthPixels) - horizontalPosition);
                    this.scalePaint.setColor(Color.parseColor("#000000"));
                    if (tick >= 0) {
                        this.scaleCanvas.drawLine(((float) this.displayMetrics.widthPixels) - horizontalPosition, 0.0F, ((float) this.displayMetrics.widthPixels) - horizontalPosition, (float) length, this.scalePaint);
                    }
                    horizontalPosition += this.displayMetrics.densityDpi * 0.15875f / 2.54f;
                }
            }
        }
        // The value labels carry unit text, so they are rewritten after a unit change. This method
        // leaves rulerParams and the line params unchanged.
        updateMeasureLabels(rulerParams);
        updateLineLabels(this.line1Params, this.line2Params);
    }

    /**
     * Returns RESULT_OK to the caller and closes the activity without calling the default back
     * handling.
     */
    @Override
    public final void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds the screen in this order: the layout, the view event, the banner, the views and
     * listeners, and finally the instruction dialog.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenUtil.setup(this);
        setContentView(R.layout.activity_ruler_screen_2d);
        EventTracker.logEvent(this, "ruler_2d_view");
        // isVertical still holds its initial value of true here, so the vertical copy's banner
        // view is the one chosen.
        if (this.isVertical) {
            this.bannerContainer = findViewById(R.id.layout_vertical).findViewById(R.id.view_banner);
        } else {
            this.bannerContainer = findViewById(R.id.layout_horizontal).findViewById(R.id.view_banner);
        }
        // A banner loads only when there is a network connection, the banner id is not empty and
        // the remote flag is on. rlBanner is then shown, and bannerContainer is made INVISIBLE,
        // which keeps its space in the layout. Otherwise both are GONE and take up no space.
        if (IsNetWork.haveNetworkConnection(this) && !ConstantIdAds.banner_ruler_2d.isEmpty() && ConstantRemote.banner_ruler_2d) {
            BannerAdLoader.getInstance().loadBanner(this, ConstantIdAds.banner_ruler_2d);
            findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            this.bannerContainer.setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            this.bannerContainer.setVisibility(View.GONE);
        }
        // bindViews already runs updateMenu, updateLineStyle and setListeners. The calls after it
        // repeat that work, so the bitmaps are rebuilt and the box and lines return to their
        // starting margins. updateOrientation then shows the vertical layout. The line offsets
        // take those starting margins, so a rotation mirrors the lines shown.
        bindViews();
        updateMenu();
        updateLineStyle();
        updateOrientation();
        setListeners();
        this.line1Offset = this.line1Params.topMargin;
        this.line2Offset = this.line2Params.leftMargin;
        // The dialog fills the width and wraps its height on a transparent window background.
        // setCancelable(false) stops back presses and outside taps from closing it, and the
        // approve button gets ApproveClickListener.
        this.useDialog = new Dialog(this);
        this.useDialog.setContentView(R.layout.dialog_use_ruler);
        this.useDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.useDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.useDialog.findViewById(R.id.btn_approve).setOnClickListener(new ApproveClickListener(this));
        this.useDialog.setCancelable(false);
        this.useDialog.show();
    }

    /**
     * Turns the two line positions into text in the current unit and moves each value label beside
     * its line, nudging it away from the screen edges. The vertical copy measures line1 from the
     * top and line2 from the left; the horizontal copy measures line2 from the right edge. Within
     * a branch a later placement can overwrite an earlier one for the same label, so the order
     * matters when editing.
     */
    public final void updateLineLabels(RelativeLayout.LayoutParams line1LayoutParams, RelativeLayout.LayoutParams line2LayoutParams) {
        RelativeLayout.LayoutParams line1ValueParams = new RelativeLayout.LayoutParams(this.line1Value.getLayoutParams());
        RelativeLayout.LayoutParams line2ValueParams = new RelativeLayout.LayoutParams(this.line2Value.getLayoutParams());
        if (this.isVertical) {
            // Vertical cm: line1 reads top * 2.54 / dpi minus 0.35 cm. At 440 dpi a top margin of
            // 800 gives 4.62 - 0.35 = 4.27 cm. Any top margin up to 0.35 cm, about 60 px at that
            // density, shows 0.00.
            if (this.unitMode == 0) {
                // line1 closer to the top than the 0.35 cm offset reads 0.00, not a negative value.
                if (line1LayoutParams.topMargin * 2.54f / this.displayMetrics.densityDpi <= 0.35f) {
                    this.line1Value.setText(String.format("%.2f", 0.0f) + " cm");
                } else {
                    this.line1Value.setText(String.format("%.2f", line1LayoutParams.topMargin * 2.54f / this.displayMetrics.densityDpi - 0.35f) + " cm");
                }
                // line2 gets no offset: a left margin of 500 at 440 dpi reads 2.89 cm. A margin of
                // 0 or less shows 0.00.
                if (line2LayoutParams.leftMargin <= 0) {
                    this.line2Value.setText(String.format("%.2f", 0.0f) + " cm");
                } else {
                    this.line2Value.setText(String.format("%.2f", line2LayoutParams.leftMargin * 2.54f / this.displayMetrics.densityDpi) + " cm");
                }
            } else {
                // Inch text divides the same centimetre figures by 2.54, so 4.27 cm shows as 1.68
                // inch.
                if (line1LayoutParams.topMargin * 2.54f / this.displayMetrics.densityDpi <= 0.35f) {
                    this.line1Value.setText(String.format("%.2f", 0.0f) + " inch");
                } else {
                    this.line1Value.setText(String.format("%.2f", (line1LayoutParams.topMargin * 2.54f / this.displayMetrics.densityDpi - 0.35f) / 2.54) + " inch");
                }
                if (line2LayoutParams.leftMargin <= 0) {
                    this.line2Value.setText(String.format("%.2f", 0.0f) + " inch");
                } else {
                    this.line2Value.setText(String.format("%.2f", line2LayoutParams.leftMargin * 2.54f / this.displayMetrics.densityDpi / 2.54) + " inch");
                }
            }
            // Label placement in the vertical copy, where halfCm is 86.6 px at 440 dpi. line1's
            // label moves up half a centimetre when line1 is within that distance of the bottom,
            // which keeps it on screen. Its x comes from subtractScaled applied to line2's left
            // margin.
            int line1Top = line1LayoutParams.topMargin;
            float dpi = this.displayMetrics.densityDpi;
            float halfCm = 0.5f * dpi / 2.54f;
            if ((float) line1Top > (float) this.displayMetrics.heightPixels - halfCm) {
                line1ValueParams.setMargins((int) RulerMath.subtractScaled(dpi, 2.0f, 2.54f, line2LayoutParams.leftMargin), (int) (line1Top - halfCm), 0, 0);
                this.line1Value.setLayoutParams(line1ValueParams);
                this.line1Value.setGravity(Gravity.CENTER);
            } else {
                line1ValueParams.setMargins((int) RulerMath.subtractScaled(dpi, 2.0f, 2.54f, line2LayoutParams.leftMargin), line1Top, 0, 0);
                this.line1Value.setLayoutParams(line1ValueParams);
                this.line1Value.setGravity(Gravity.CENTER);
            }
            // line2's label normally sits half a centimetre above line1, at line2's x. When line2
            // is within 1 cm of the right edge (173.2 px at 440 dpi), its x comes from
            // subtractScaled instead, and it sits a full centimetre above line1 if line1 is also
            // near the bottom.
            int line2Left = line2LayoutParams.leftMargin;
            float oneCm = 1.0f * dpi / 2.54f;
            if ((float) line2Left > (float) this.displayMetrics.widthPixels - oneCm) {
                float line1TopPosition = line1LayoutParams.topMargin;
                float halfCmBelow = 0.5f * dpi / 2.54f;
                if (line1TopPosition > (float) this.displayMetrics.heightPixels - halfCmBelow) {
                    line2ValueParams.setMargins((int) RulerMath.subtractScaled(dpi, 2.0f, 2.54f, line2Left), (int) (line1TopPosition - oneCm), 0, 0);
                    this.line2Value.setLayoutParams(line2ValueParams);
                    this.line2Value.setGravity(Gravity.CENTER);
                } else {
                    line2ValueParams.setMargins((int) RulerMath.subtractScaled(dpi, 2.0f, 2.54f, line2Left), (int) (line1TopPosition - halfCmBelow), 0, 0);
                    this.line2Value.setLayoutParams(line2ValueParams);
                    this.line2Value.setGravity(Gravity.CENTER);
                }
            } else if ((float) line2Left < 2.0f * dpi / 2.54f) {
                line1ValueParams.setMargins(line2Left, line1LayoutParams.topMargin, 0, 0);
                this.line1Value.setLayoutParams(line1ValueParams);
                this.line1Value.setGravity(Gravity.CENTER);
                line2ValueParams.setMargins(line2LayoutParams.leftMargin, (int) RulerMath.subtractScaled(this.displayMetrics.densityDpi, 0.5f, 2.54f, line1LayoutParams.topMargin), 0, 0);
                this.line2Value.setLayoutParams(line2ValueParams);
                this.line2Value.setGravity(Gravity.CENTER);
            } else {
                int line1TopMargin = line1LayoutParams.topMargin;
                float line1TopPosition = line1TopMargin;
                float halfCmAbove = dpi * 0.5f / 2.54f;
                // Near the top, with line1 less than half a centimetre down, line2's label stays
                // level with line1 so it does not go above the screen.
                if (line1TopPosition < halfCmAbove) {
                    line2ValueParams.setMargins(line2Left, line1TopMargin, 0, 0);
                    this.line2Value.setLayoutParams(line2ValueParams);
                    this.line2Value.setGravity(Gravity.CENTER);
                } else {
                    line2ValueParams.setMargins(line2Left, (int) (line1TopPosition - halfCmAbove), 0, 0);
                    this.line2Value.setLayoutParams(line2ValueParams);
                    this.line2Value.setGravity(Gravity.CENTER);
                }
            }
        } else {
            // Horizontal cm: line1 goes through pixelsToCm, so its text includes the 0.74 cm
            // offset, and line2 is measured from the right edge. At 440 dpi, line1 at 800 reads
            // 5.36 cm. On a 1080 px screen, line2 at 500 reads 580 * 2.54 / 440 - 0.35 = 3.00 cm.
            if (this.unitMode == 0) {
                if (line1LayoutParams.topMargin <= 0) {
                    this.line1Value.setText(String.format("%.2f", 0.0f) + " cm");
                } else {
                    this.line1Value.setText(String.format("%.2f", pixelsToCm(line1LayoutParams.topMargin, this.displayMetrics.densityDpi)) + " cm");
                }
                if (line2LayoutParams.leftMargin <= 0) {
                    this.line2Value.setText(String.format("%.2f", 0.0f) + " cm");
                } else {
                    this.line2Value.setText(String.format("%.2f", (this.screenWidth - line2LayoutParams.leftMargin) * 2.54f / this.displayMetrics.densityDpi - 0.35f) + " cm");
                }
            } else {
                // Inch text divides the same figures by 2.54, so 5.36 cm shows as 2.11 inch.
                if (line1LayoutParams.topMargin <= 0) {
                    this.line1Value.setText(String.format("%.2f", 0.0f) + " inch");
                } else {
                    this.line1Value.setText(String.format("%.2f", pixelsToCm(line1LayoutParams.topMargin, this.displayMetrics.densityDpi) / 2.54) + " inch");
                }
                if (line2LayoutParams.leftMargin <= 0) {
                    this.line2Value.setText(String.format("%.2f", 0.0f) + " inch");
                } else {
                    this.line2Value.setText(String.format("%.2f", ((this.screenWidth - line2LayoutParams.leftMargin) * 2.54f / this.displayMetrics.densityDpi - 0.35f) / 2.54) + " inch");
                }
            }
            // Horizontal placement. line1's label is placed first according to line1's left margin
            // compared with half a centimetre; both arms take their y from subtractScaled on
            // line1's top.
            float line1Left = line1LayoutParams.leftMargin;
            float dpi = this.displayMetrics.densityDpi;
            float halfCm = 0.5f * dpi / 2.54f;
            if (line1Left > halfCm) {
                line1ValueParams.setMargins(line2LayoutParams.leftMargin, (int) RulerMath.subtractScaled(dpi, 2.0f, 2.54f, line1LayoutParams.topMargin), 0, 0);
                this.line1Value.setLayoutParams(line1ValueParams);
                this.line1Value.setGravity(Gravity.CENTER);
            } else {
                line1ValueParams.setMargins((int) (line2LayoutParams.leftMargin - halfCm), (int) RulerMath.subtractScaled(dpi, 2.0f, 2.54f, line1LayoutParams.topMargin), 0, 0);
                this.line1Value.setLayoutParams(line1ValueParams);
                this.line1Value.setGravity(Gravity.CENTER);
            }
            // When line1 is in the top 2 cm, its label is placed again, level with line1,
            // overriding the choice above.
            int line1Top = line1LayoutParams.topMargin;
            if (line1Top < 2.0f * dpi / 2.54f) {
                line1ValueParams.setMargins((int) RulerMath.subtractScaled(dpi, 0.5f, 2.54f, line2LayoutParams.leftMargin), line1Top, 0, 0);
                this.line1Value.setLayoutParams(line1ValueParams);
                this.line1Value.setGravity(Gravity.CENTER);
            }
            // line2's label: when line2 is past the subtractScaled bound near the right edge, both
            // inner arms place it half a centimetre left of line2, level with line1.
            int line2Left = line2LayoutParams.leftMargin;
            float line2LeftPosition = line2Left;
            if (line2LeftPosition > RulerMath.subtractScaled(dpi, 1.0f, 2.54f, this.displayMetrics.widthPixels)) {
                int line1TopMargin = line1LayoutParams.topMargin;
                float halfCmAbove = dpi * 0.5f / 2.54f;
                if (line1TopMargin > this.displayMetrics.heightPixels - halfCmAbove) {
                    line2ValueParams.setMargins((int) (line2LeftPosition - halfCmAbove), line1TopMargin, 0, 0);
                    this.line2Value.setLayoutParams(line2ValueParams);
                    this.line2Value.setGravity(Gravity.CENTER);
                } else {
                    line2ValueParams.setMargins((int) (line2LeftPosition - halfCmAbove), line1TopMargin, 0, 0);
                    this.line2Value.setLayoutParams(line2ValueParams);
                    this.line2Value.setGravity(Gravity.CENTER);
                }
            } else {
                float twoCm = 2.0f * dpi / 2.54f;
                // When line2 is within 2 cm of the left edge, line1's label goes to line2's x, 2
                // cm above line1, and line2's label sits level with line1.
                if (line2LeftPosition < twoCm) {
                    line1ValueParams.setMargins(line2Left, (int) (line1LayoutParams.topMargin - twoCm), 0, 0);
                    this.line1Value.setLayoutParams(line1ValueParams);
                    this.line1Value.setGravity(Gravity.CENTER);
                    line2ValueParams.setMargins(line2LayoutParams.leftMargin, line1LayoutParams.topMargin, 0, 0);
                    this.line2Value.setLayoutParams(line2ValueParams);
                    this.line2Value.setGravity(Gravity.CENTER);
                } else {
                    // Elsewhere line2's label sits at line2's x, level with line1. The exception
                    // is when line1 is within 2 cm of the bottom: then the label goes 2 cm higher,
                    // so line1 at 2200 on a 2400 px screen at 440 dpi gives y = (int) (2200 -
                    // 346.5) = 1853.
                    int line1TopMargin = line1LayoutParams.topMargin;
                    float line1TopPosition = line1TopMargin;
                    if (line1TopPosition < dpi * 0.5f / 2.54f) {
                        line2ValueParams.setMargins(line2Left, line1TopMargin, 0, 0);
                        this.line2Value.setLayoutParams(line2ValueParams);
                        this.line2Value.setGravity(Gravity.CENTER);
                    } else if (line1TopPosition > this.screenHeight - twoCm) {
                        line2ValueParams.setMargins(line2Left, (int) (line1TopPosition - twoCm), 0, 0);
                        this.line2Value.setLayoutParams(line2ValueParams);
                        this.line2Value.setGravity(Gravity.CENTER);
                    } else {
                        line2ValueParams.setMargins(line2Left, line1TopMargin, 0, 0);
                        this.line2Value.setLayoutParams(line2ValueParams);
                        this.line2Value.setGravity(Gravity.CENTER);
                    }
                }
            }
        }
    }

    /**
     * Writes the box's height and width in the current unit and places both value labels beside
     * the box. It also stores the params it is given as rulerParams, which is how every caller
     * keeps that field current. Params that do not belong to measureView would leave the clamps
     * and the style toggle reading the wrong box.
     */
    public final void updateMeasureLabels(RelativeLayout.LayoutParams layoutParams) {
        this.rulerParams = layoutParams;
        if (this.unitMode == 0) {
            // Height is screenHeight minus both vertical margins, and an empty or inverted box
            // shows 0.00. The height goes through pixelsToCm and so includes the 0.74 cm offset,
            // while the width below is converted without it. A 620 x 1200 px box at 440 dpi reads
            // 6.93 + 0.74 = 7.67 cm high and 3.58 cm wide.
            if (this.screenHeight - (layoutParams.topMargin + layoutParams.bottomMargin) <= 0) {
                this.heightValue.setText(String.format("%.2f", 0.0f) + " cm");
            } else {
                this.heightValue.setText(String.format("%.2f", pixelsToCm(this.screenHeight - (layoutParams.topMargin + layoutParams.bottomMargin), this.displayMetrics.densityDpi)) + " cm");
            }
            if (this.screenWidth - (layoutParams.leftMargin + layoutParams.rightMargin) <= 0) {
                this.widthValue.setText(String.format("%.2f", 0.0f) + " cm");
            } else {
                this.widthValue.setText(String.format("%.2f", (this.screenWidth - (layoutParams.leftMargin + layoutParams.rightMargin)) * 2.54f / this.displayMetrics.densityDpi) + " cm");
            }
        } else {
            // Inch text divides the same figures by 2.54: 7.67 cm is 3.02 inch and 3.58 cm is 1.41
            // inch.
            if (this.screenHeight - (layoutParams.topMargin + layoutParams.bottomMargin) <= 0) {
                this.heightValue.setText(String.format("%.2f", 0.0f) + " inch");
            } else {
                this.heightValue.setText(String.format("%.2f", pixelsToCm(this.screenHeight - (layoutParams.topMargin + layoutParams.bottomMargin), this.displayMetrics.densityDpi) / 2.54) + " inch");
            }
            if (this.screenWidth - (layoutParams.leftMargin + layoutParams.rightMargin) <= 0) {
                this.widthValue.setText(String.format("%.2f", 0.0f) + " inch");
            } else {
                this.widthValue.setText(String.format("%.2f", (this.screenWidth - (layoutParams.leftMargin + layoutParams.rightMargin)) * 2.54f / this.displayMetrics.densityDpi / 2.54) + " inch");
            }
        }
        // Copies of the labels' current width and height; only the margins are replaced below.
        RelativeLayout.LayoutParams heightParams = new RelativeLayout.LayoutParams(this.heightValue.getLayoutParams());
        RelativeLayout.LayoutParams widthParams = new RelativeLayout.LayoutParams(this.widthValue.getLayoutParams());
        if (this.isVertical) {
            // Vertical copy: the height label sits at the box's right edge, centred vertically at
            // screenHeight - bottom - box height / 2, for example 2400 - 600 - 1200 / 2 = 1200.
            // When the right edge is past the subtractScaled bound near the side of the screen,
            // the label's x comes from subtractScaled on that edge instead.
            int boxRight = this.screenWidth - layoutParams.rightMargin;
            int dpi = this.displayMetrics.densityDpi;
            if (boxRight > RulerMath.subtractScaled(dpi, 2.0f, 2.54f, this.displayMetrics.widthPixels)) {
                int boxBottomMargin = layoutParams.bottomMargin;
                heightParams.setMargins((int) RulerMath.subtractScaled(dpi, 2.0f, 2.54f, boxRight), this.screenHeight - boxBottomMargin - (this.screenHeight - layoutParams.topMargin - boxBottomMargin) / 2, 0, 0);
                this.heightValue.setLayoutParams(heightParams);
                this.heightValue.setGravity(Gravity.CENTER);
            } else {
                int boxBottomMargin = layoutParams.bottomMargin;
                heightParams.setMargins(boxRight, this.screenHeight - boxBottomMargin - (this.screenHeight - layoutParams.topMargin - boxBottomMargin) / 2, 0, 0);
                this.heightValue.setLayoutParams(heightParams);
                this.heightValue.setGravity(Gravity.CENTER);
            }
            // The width label goes below the box at its horizontal centre, (screenWidth - right -
            // left) / 2 + left, for example (1080 - 100 - 360) / 2 + 360 = 670, passed through
            // subtractScaled to get x. When the bottom edge is past the subtractScaled bound near
            // the screen bottom, its y also comes from subtractScaled.
            int boxBottom = this.screenHeight - layoutParams.bottomMargin;
            int densityDpi = this.displayMetrics.densityDpi;
            if (boxBottom > RulerMath.subtractScaled(densityDpi, 2.0f, 2.54f, this.displayMetrics.heightPixels)) {
                int boxLeft = layoutParams.leftMargin;
                widthParams.setMargins((int) RulerMath.subtractScaled(densityDpi, 0.5f, 2.54f, (this.screenWidth - layoutParams.rightMargin - boxLeft) / 2 + boxLeft), (int) RulerMath.subtractScaled(densityDpi, 2.0f, 2.54f, boxBottom), 0, 0);
                this.widthValue.setLayoutParams(widthParams);
                this.widthValue.setGravity(Gravity.CENTER);
            } else {
                int boxLeft = layoutParams.leftMargin;
                widthParams.setMargins((int) RulerMath.subtractScaled(densityDpi, 0.5f, 2.54f, (this.screenWidth - layoutParams.rightMargin - boxLeft) / 2 + boxLeft), boxBottom, 0, 0);
                this.widthValue.setLayoutParams(widthParams);
                this.widthValue.setGravity(Gravity.CENTER);
            }
        } else {
            // Horizontal copy: the height label goes by the box's left edge. If that edge is
            // within 1 cm of the screen's left side (173.2 px at 440 dpi), the label is set 1 cm
            // to its right instead, so a left margin of 100 gives x = 273.
            int boxLeft = layoutParams.leftMargin;
            int dpi = this.displayMetrics.densityDpi;
            if (boxLeft < dpi * 1.0f / 2.54f) {
                int boxBottomMargin = layoutParams.bottomMargin;
                heightParams.setMargins((int) (dpi * 1.0f / 2.54f + boxLeft), (int) RulerMath.subtractScaled(dpi, 1.0f, 2.54f, this.screenHeight - boxBottomMargin - (this.screenHeight - layoutParams.topMargin - boxBottomMargin) / 2), 0, 0);
                this.heightValue.setLayoutParams(heightParams);
                this.heightValue.setGravity(Gravity.CENTER);
            } else {
                int boxBottomMargin = layoutParams.bottomMargin;
                heightParams.setMargins((int) RulerMath.subtractScaled(dpi, 0.5f, 2.54f, boxLeft), (int) RulerMath.subtractScaled(dpi, 1.0f, 2.54f, this.screenHeight - boxBottomMargin - (this.screenHeight - layoutParams.topMargin - boxBottomMargin) / 2), 0, 0);
                this.heightValue.setLayoutParams(heightParams);
                this.heightValue.setGravity(Gravity.CENTER);
            }
            // The width label goes at the bottom edge, unless the bottom margin is under 2 cm;
            // then its y comes from subtractScaled on the bottom edge.
            int boxBottomMargin = layoutParams.bottomMargin;
            int densityDpi = this.displayMetrics.densityDpi;
            if (boxBottomMargin < densityDpi * 2.0f / 2.54f) {
                int left = layoutParams.leftMargin;
                widthParams.setMargins((int) RulerMath.subtractScaled(densityDpi, 0.2f, 2.54f, (this.screenWidth - layoutParams.rightMargin - left) / 2 + left), (int) RulerMath.subtractScaled(densityDpi, 2.0f, 2.54f, this.screenHeight - boxBottomMargin), 0, 0);
                this.widthValue.setLayoutParams(widthParams);
                this.widthValue.setGravity(Gravity.CENTER);
            } else {
                int left = layoutParams.leftMargin;
                widthParams.setMargins((int) RulerMath.subtractScaled(densityDpi, 0.2f, 2.54f, (this.screenWidth - layoutParams.rightMargin - left) / 2 + left), this.screenHeight - boxBottomMargin, 0, 0);
                this.widthValue.setLayoutParams(widthParams);
                this.widthValue.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Shows exactly one layout copy; GONE takes the other out of both layout and touch dispatch.
     */
    public final void updateOrientation() {
        if (this.isVertical) {
            findViewById(R.id.layout_vertical).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_horizontal).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.layout_vertical).setVisibility(View.GONE);
        findViewById(R.id.layout_horizontal).setVisibility(View.VISIBLE);
    }

    /**
     * Box mode and line mode use separate containers, and only the visible one gets touches, so
     * within this copy the two modes' drag handlers are not active together. Glide swaps the style
     * icon to match.
     */
    public final void updateLineStyle() {
        if (this.styleAlternate) {
            this.line1Container.setVisibility(View.VISIBLE);
            this.imageContainer.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.ic_icon_style_line).into(this.lineStyleImage);
            return;
        }
        this.line1Container.setVisibility(View.GONE);
        this.imageContainer.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.ic_icon_line_style_select).into(this.lineStyleImage);
    }

    /**
     * The menu icon follows menuOpen, and menuLayout is shown only while the menu is open.
     */
    public final void updateMenu() {
        if (this.menuOpen) {
            Glide.with(this).load(R.drawable.menu_ruler_open).into(this.menuButton);
            this.menuLayout.setVisibility(View.VISIBLE);
            return;
        }
        Glide.with(this).load(R.drawable.menu_ruler).into(this.menuButton);
        this.menuLayout.setVisibility(View.GONE);
    }

}
