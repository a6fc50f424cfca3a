/*
 * Shows an on-screen ruler with two ways to measure: a band whose top and bottom edges are
 * dragged, and a single line dragged down from the top edge. The activity's layout holds a
 * vertical and a horizontal copy of the same controls. isVertical picks which copy is visible and
 * which copy's views the fields point to; the rotate button flips it and rebinds through
 * initViews. setListeners reads the display metrics, puts the band and line at default positions
 * and calls drawRuler, so it must run before updateImageValue or updateLineValue, which read
 * displayMetrics and both layout-params fields. Drags, style changes and unit changes write the
 * shared margin fields, then refresh the distance labels through those two update methods.
 */
package com.camera.ruler.distancefind.ruler_screen_default;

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

import com.bumptech.glide.Glide;
import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.R;
import com.camera.ruler.distancefind.ads.ConstantIdAds;
import com.camera.ruler.distancefind.ads.ConstantRemote;
import com.camera.ruler.distancefind.ads.IsNetWork;

import adloader.BannerAdLoader;
import dialogs.DefaultRulerApproveClickListener;
import navigation.BackClickListener;
import screen.ScreenUtil;
import tracking.EventTracker;

public class RulerScreenActivity extends BaseActivity {
    /**
     * When true, touches on the band area move its bottom edge (bottomMargin = screenHeight - y);
     * when false they move its top edge. Touching bottomValueText sets it true and touching
     * topValueText sets it false, so the last label touched picks the edge.
     */
    public boolean topHandleSelected = true;
    /**
     * Display size in pixels, read in setListeners; screenHeight is the height every band margin
     * is measured against.
     */
    public int screenWidth, screenHeight;
    /**
     * menuExpanded shows or hides menuLayout; lineStyleAlternate true selects the single-line tool
     * and false the band.
     */
    public boolean menuExpanded = false, lineStyleAlternate = false;
    /**
     * maxScale is the tick count for the centimetre ruler, set in setListeners. topMargin,
     * bottomMargin and lineTopMargin copy the band and line margins so initViews can restore them
     * after a rotation rebinds the views. unitMode 0 means centimetres; any other value means
     * inches.
     */
    public int maxScale, topMargin = 0, bottomMargin = 0, lineTopMargin = 0, unitMode = 0;
    /**
     * The layout params last applied to the band and the line. Handlers mostly replace them with
     * new objects, and updateImageValue also stores its argument in overlayLayoutParams.
     */
    public RelativeLayout.LayoutParams overlayLayoutParams, lineLayoutParams;
    /**
     * Recreated by drawRuler on each redraw, on the first of the three new bitmaps.
     */
    public Canvas rulerCanvas;
    /**
     * Starts true, so the vertical copy of the layout is used until the rotate button flips it.
     */
    public boolean isVertical = true;
    /**
     * Filled in setListeners and null before its first call, so the update methods must not run
     * earlier.
     */
    public DisplayMetrics displayMetrics;
    public Paint rulerPaint;
    /**
     * Rebound by initViews whenever the orientation changes, so they point into the visible layout
     * copy.
     */
    public ImageView backButton, menuIcon, lineImageView, overlayImageView, firstBitmapView, secondBitmapView, thirdBitmapView, lineStyleIcon;
    public RelativeLayout bannerView, lineLayout, imagerLayout, changeViewLayout, lineStyleLayout;
    public LinearLayout menuLayout;
    public TextView cmUnitText, inchUnitText, imageValueText, lineValueText, topValueText, bottomValueText;
    public static final int ZERO_VALUE = 0;
    /**
     * Usage dialog built and shown at the end of onCreate.
     */
    public Dialog useDialog;

    /**
     * Finishes with RESULT_OK for the caller instead of the default back handling.
     */
    @Override
    public final void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setup(this);
        setContentView(R.layout.activity_ruler_screen);

        EventTracker.logEvent(this, "ruler_default_view");
        // With isVertical at its initial true, the banner view comes from the vertical copy.
        if (isVertical) {
            bannerView = findViewById(R.id.layout_vertical).findViewById(R.id.view_banner);
        } else {
            bannerView = findViewById(R.id.layout_horizontal).findViewById(R.id.view_banner);
        }
        // A banner is requested only when there is a connection, the ad id is non-empty and the
        // remote flag is on. The outer rlBanner is then shown while bannerView is made INVISIBLE,
        // which keeps its space; otherwise both are GONE and take no space.
        if (IsNetWork.haveNetworkConnection(this) && !ConstantIdAds.banner_ruler_2d.isEmpty() && ConstantRemote.banner_ruler_2d) {
            BannerAdLoader.getInstance().loadBanner(this, ConstantIdAds.banner_ruler_2d);
            findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);
        }
        // initViews binds the views for the current orientation and already calls setListeners,
        // updateMenuIcon and updateStyleIcon. With all margin fields still 0 here, it leaves the
        // band covering the full height and the line at the top.
        initViews();
        updateMenuIcon();
        updateStyleIcon();
        // Makes the copy matching isVertical visible and hides the other.
        updateOrientation();
        // A second setListeners call registers fresh listeners on the same views, moves the band
        // and line back to their defaults and redraws the ruler.
        setListeners();
        // setListeners put the band and line back at their defaults; the stored margins follow,
        // so the first drag or rotation starts from what is shown.
        topMargin = overlayLayoutParams.topMargin;
        bottomMargin = overlayLayoutParams.bottomMargin;
        lineTopMargin = lineLayoutParams.topMargin;

        // Built on every create, including after recreation. With setCancelable(false), back
        // presses and outside touches do not close it; the approve button's listener receives this
        // activity.
        useDialog = new Dialog(this);
        useDialog.setContentView(R.layout.dialog_use_ruler);

        // A transparent window background lets the dialog layout's own shape show; the window
        // spans the full width while its height wraps the content.
        useDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        useDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView btnApprove = useDialog.findViewById(R.id.btn_approve);
        btnApprove.setOnClickListener(new DefaultRulerApproveClickListener(this));

        useDialog.setCancelable(false);
        useDialog.show();
    }

    /**
     * Points every view field at the copy chosen by isVertical; both branches look up the same
     * ids, only under a different parent. Called from onCreate and on each rotation.
     */
    public final void initViews() {
        if (isVertical) {
            menuIcon = findViewById(R.id.layout_vertical).findViewById(R.id.menu_ruler);
            menuLayout = findViewById(R.id.layout_vertical).findViewById(R.id.ll_menu);
            cmUnitText = findViewById(R.id.layout_vertical).findViewById(R.id.tv_cm);
            inchUnitText = findViewById(R.id.layout_vertical).findViewById(R.id.tv_inch);
            lineImageView = findViewById(R.id.layout_vertical).findViewById(R.id.view_line1);
            lineLayout = findViewById(R.id.layout_vertical).findViewById(R.id.rl_view_line1);
            imagerLayout = findViewById(R.id.layout_vertical).findViewById(R.id.rl_view_imager);
            lineStyleLayout = findViewById(R.id.layout_vertical).findViewById(R.id.rl_line_style);
            lineStyleIcon = findViewById(R.id.layout_vertical).findViewById(R.id.img_line_style);
            imageValueText = findViewById(R.id.layout_vertical).findViewById(R.id.valueImage);
            lineValueText = findViewById(R.id.layout_vertical).findViewById(R.id.valueLine);
            changeViewLayout = findViewById(R.id.layout_vertical).findViewById(R.id.rl_change_view);
            firstBitmapView = findViewById(R.id.layout_vertical).findViewById(R.id.imageView);
            secondBitmapView = findViewById(R.id.layout_vertical).findViewById(R.id.imageView2);
            thirdBitmapView = findViewById(R.id.layout_vertical).findViewById(R.id.imageView3);
            overlayImageView = findViewById(R.id.layout_vertical).findViewById(R.id.imageView4);
            topValueText = findViewById(R.id.layout_vertical).findViewById(R.id.tv_top);
            bottomValueText = findViewById(R.id.layout_vertical).findViewById(R.id.tv_bottom);
            backButton = findViewById(R.id.layout_vertical).findViewById(R.id.iv_back);
        } else {
            menuIcon = findViewById(R.id.layout_horizontal).findViewById(R.id.menu_ruler);
            menuLayout = findViewById(R.id.layout_horizontal).findViewById(R.id.ll_menu);
            cmUnitText = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_cm);
            inchUnitText = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_inch);
            lineImageView = findViewById(R.id.layout_horizontal).findViewById(R.id.view_line1);
            lineLayout = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_view_line1);
            imagerLayout = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_view_imager);
            lineStyleLayout = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_line_style);
            lineStyleIcon = findViewById(R.id.layout_horizontal).findViewById(R.id.img_line_style);
            imageValueText = findViewById(R.id.layout_horizontal).findViewById(R.id.valueImage);
            lineValueText = findViewById(R.id.layout_horizontal).findViewById(R.id.valueLine);
            changeViewLayout = findViewById(R.id.layout_horizontal).findViewById(R.id.rl_change_view);
            firstBitmapView = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView);
            secondBitmapView = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView2);
            thirdBitmapView = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView3);
            overlayImageView = findViewById(R.id.layout_horizontal).findViewById(R.id.imageView4);
            topValueText = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_top);
            bottomValueText = findViewById(R.id.layout_horizontal).findViewById(R.id.tv_bottom);
            backButton = findViewById(R.id.layout_horizontal).findViewById(R.id.iv_back);
        }
        // Re-applies menu and style state to the newly bound views, so the open menu and chosen
        // tool carry over a rotation.
        updateMenuIcon();
        updateStyleIcon();

        // Must run before the steps below: it creates displayMetrics and the overlay and line
        // params they use, and resets both to default positions.
        setListeners();

        // Puts back the band margins saved in the fields, so a rotation keeps the band where it
        // was instead of at setListeners' defaults. setMargins changes the params object and
        // setLayoutParams applies it to the view again.
        overlayLayoutParams.setMargins(0, topMargin, 0, bottomMargin);
        this.topMargin = overlayLayoutParams.topMargin;
        this.bottomMargin = overlayLayoutParams.bottomMargin;
        overlayImageView.setLayoutParams(overlayLayoutParams);
        updateImageValue(overlayLayoutParams);

        // Same restore for the line's top margin, followed by a refresh of its distance label.
        lineLayoutParams.setMargins(0, lineTopMargin, 0, 0);
        this.lineTopMargin = lineLayoutParams.topMargin;
        lineImageView.setLayoutParams(lineLayoutParams);
        updateLineValue(lineLayoutParams);
    }

    public final void setListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        // Toggles menuExpanded and lets updateMenuIcon switch the icon and menu visibility.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuExpanded) {
                    menuExpanded = false;
                    updateMenuIcon();
                } else {
                    menuExpanded = true;
                    updateMenuIcon();
                }
            }
        });
        // Redraws only when the unit actually changes; a click on the unit already chosen does
        // nothing.
        cmUnitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unitMode != 0) {
                    unitMode = 0;
                    drawRuler();
                    EventTracker.logEvent(RulerScreenActivity.this, "ruler_default_unit_click");
                }
            }
        });
        // Switches to inches (unitMode 1) only from centimetres.
        inchUnitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unitMode == 0) {
                    unitMode = 1;
                    drawRuler();
                    EventTracker.logEvent(RulerScreenActivity.this, "ruler_default_unit_click");
                }
            }
        });
        // Switches between band and line, carrying the measured distance over so the new tool
        // starts where the old one ended.
        lineStyleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(RulerScreenActivity.this, "ruler_default_style_click");
                // Back to the band: it runs from the screen top to the line. For example, with
                // screenHeight 2000 and the line at 700, the bottom margin becomes 1300 and the
                // band spans 0 to 700.
                if (lineStyleAlternate) {
                    lineStyleAlternate = false;
                    updateStyleIcon();
                    overlayLayoutParams.setMargins(0, 0, 0, screenHeight - lineLayoutParams.topMargin);
                    topMargin = 0;
                    bottomMargin = screenHeight - lineLayoutParams.topMargin;
                    overlayImageView.setLayoutParams(overlayLayoutParams);
                    updateImageValue(overlayLayoutParams);
                } else {
                    // To the line: its top margin becomes the band's height in pixels. For
                    // example, top margin 200 and bottom margin 1000 on a 2000 px screen place the
                    // line at 800.
                    lineStyleAlternate = true;
                    updateStyleIcon();
                    // Copying the line view's current params keeps its width and height and
                    // changes only the margin.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(lineImageView.getLayoutParams());
                    layoutParams.setMargins(0, screenHeight - overlayLayoutParams.topMargin - overlayLayoutParams.bottomMargin, 0, 0);
                    lineImageView.setLayoutParams(layoutParams);
                    lineLayoutParams = layoutParams;
                    lineTopMargin = lineLayoutParams.topMargin;
                    updateLineValue(layoutParams);
                }
            }
        });
        // Flips the orientation, shows the matching layout copy and rebinds all fields through
        // initViews, which also restores the saved margins.
        changeViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(RulerScreenActivity.this, "ruler_default_rotate_click");
                isVertical = !isVertical;
                updateOrientation();
                initViews();
            }
        });

        // Blank bitmaps the size of the display are set on the three image views; drawRuler below
        // replaces them with freshly drawn ones.
        final Bitmap firstBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        final Bitmap secondBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        final Bitmap thirdBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        // Metrics are read again on each call, so screen size and density follow the current
        // display.
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        int heightPixels = this.displayMetrics.heightPixels;
        this.screenHeight = heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;
        // Screen height in centimetres is heightPixels * 2.54 / densityDpi, plus 0.68, truncated
        // to whole centimetres and multiplied by 100. For example, 2000 px at 420 dpi gives 12.10
        // + 0.68 = 12.78, so 12 and maxScale 1200 millimetre steps; steps below the bitmap's
        // height are drawn outside the canvas and not seen.
        maxScale = ((int) (((((float) heightPixels) * 2.54f) / ((float) this.displayMetrics.densityDpi)) + 0.68f)) * 100;
        Log.e("xxx", String.valueOf(((((float) heightPixels) * 2.54f) / ((float) this.displayMetrics.densityDpi)) + 0.68f));
        firstBitmapView.setImageBitmap(firstBitmap[0]);
        secondBitmapView.setImageBitmap(secondBitmap[0]);
        thirdBitmapView.setImageBitmap(thirdBitmap[0]);
        // Default band: top margin 0 and bottom margin half the screen height, so it covers the
        // top half; on a 2000 px screen the bottom margin is 1000. The params are copied from the
        // view's current ones to keep its size settings.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(overlayImageView.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, this.displayMetrics.heightPixels / 2);
        overlayImageView.setLayoutParams(layoutParams);
        this.overlayLayoutParams = layoutParams;
        updateImageValue(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(lineImageView.getLayoutParams());
        layoutParams2.setMargins(0, 100, 0, 0);
        lineImageView.setLayoutParams(layoutParams2);
        this.lineLayoutParams = layoutParams2;
        updateLineValue(layoutParams2);
        // Drawn after both params exist, because drawRuler ends by refreshing both labels from
        // them.
        drawRuler();
        // Down and move both put the line's top margin at the finger's y inside lineLayout,
        // truncated to an int. Returning true claims the gesture so move events keep arriving;
        // other actions, such as up, leave the line where it is.
        lineLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(lineImageView.getLayoutParams());
                        layoutParams.setMargins(0, (int) y, 0, 0);
                        lineImageView.setLayoutParams(layoutParams);
                        lineLayoutParams = layoutParams;
                        lineTopMargin = lineLayoutParams.topMargin;
                        updateLineValue(layoutParams);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(lineImageView.getLayoutParams());
                        layoutParams2.setMargins(0, (int) y, 0, 0);
                        lineImageView.setLayoutParams(layoutParams2);
                        lineLayoutParams = layoutParams2;
                        lineTopMargin = lineLayoutParams.topMargin;
                        updateLineValue(layoutParams2);
                        break;
                }
                return true;
            }
        });
        // Chooses the top edge for the next band drags; returning false leaves the event
        // unconsumed.
        topValueText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                topHandleSelected = false;
                return false;
            }
        });
        // Chooses the bottom edge for the next band drags, also without consuming the event.
        bottomValueText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                topHandleSelected = true;
                return false;
            }
        });
        // Moves one band edge to the finger, lines both labels up with the edges and, if the edges
        // meet or cross, pulls them apart again. Down and move run the same steps.
        imagerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A copy of screenHeight used to place the bottom label.
                int height = screenHeight;
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The finger sets the bottom edge, measured from the screen bottom: y 1500
                        // on a 2000 px screen gives bottomMargin 500. In the other branch the
                        // finger's y becomes topMargin directly.
                        if (topHandleSelected) {
                            bottomMargin = screenHeight - (int) y;
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.setMargins(0, topMargin, 0, bottomMargin);
                            overlayImageView.setLayoutParams(layoutParams);
                            overlayLayoutParams = layoutParams;
                            updateImageValue(overlayLayoutParams);
                        } else {
                            topMargin = (int) y;
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams2.setMargins(0, topMargin, 0, bottomMargin);
                            overlayImageView.setLayoutParams(layoutParams2);
                            overlayLayoutParams = layoutParams2;
                            updateImageValue(overlayLayoutParams);
                        }
                        // The top label gets the band's own margins, so it follows the band's top
                        // edge.
                        ViewGroup.MarginLayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(topValueText.getLayoutParams());
                        marginLayoutParams.setMargins(0, topMargin, 0, bottomMargin);
                        topValueText.setLayoutParams(marginLayoutParams);
                        // The bottom label's top margin is the bottom edge's y minus the label's
                        // layout height, which lines the label's bottom up with the band's bottom
                        // edge.
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(bottomValueText.getLayoutParams());
                        layoutParams3.setMargins(0, (height - bottomMargin) - layoutParams3.height, 0, bottomMargin);
                        bottomValueText.setLayoutParams(layoutParams3);
                        // keep at least 2 cm between the top and bottom edges of the overlay
                        if (topMargin >= screenHeight - bottomMargin) {
                            // Runs only when the edges meet or cross; a band still positive but
                            // thinner than 2 cm is left alone. If the bottom edge is more than 2
                            // cm from the screen top, the top edge moves to 2 cm above it;
                            // otherwise the bottom edge moves to 2 cm below the top edge. At 420
                            // dpi, 2 cm is 330.85 px, so a bottom edge at 1000 moves the top to
                            // 669.
                            if (screenHeight - bottomMargin > cmToPixels(2.0f, displayMetrics.densityDpi)) {
                                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                layoutParams4.setMargins(0, (int) ((screenHeight - bottomMargin) - cmToPixels(2.0f, displayMetrics.densityDpi)), 0, bottomMargin);
                                topMargin = (int) ((screenHeight - bottomMargin) - cmToPixels(2.0f, displayMetrics.densityDpi));
                                overlayImageView.setLayoutParams(layoutParams4);
                                overlayLayoutParams = layoutParams4;
                                updateImageValue(overlayLayoutParams);
                                // Reuses the top label's params to move it onto the corrected top
                                // edge.
                                marginLayoutParams.setMargins(0, topMargin, 0, bottomMargin);
                                topValueText.setLayoutParams(marginLayoutParams);
                            } else {
                                // Example for this branch on a 2000 px screen at 420 dpi: top
                                // margin 250 with the bottom edge at 200 gives bottomMargin
                                // (int)(2000 - 250 - 330.85) = 1419, putting the bottom edge at
                                // 581.
                                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                layoutParams5.setMargins(0, topMargin, 0, (int) ((screenHeight - topMargin) - cmToPixels(2.0f, displayMetrics.densityDpi)));
                                bottomMargin = (int) ((screenHeight - topMargin) - cmToPixels(2.0f, displayMetrics.densityDpi));
                                overlayImageView.setLayoutParams(layoutParams5);
                                overlayLayoutParams = layoutParams5;
                                updateImageValue(overlayLayoutParams);
                                // The bottom label is placed again from the corrected
                                // bottomMargin.
                                layoutParams3.setMargins(0, (height - bottomMargin) - layoutParams3.height, 0, bottomMargin);
                                bottomValueText.setLayoutParams(layoutParams3);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Same edge selection as on down, applied to every move event.
                        if (topHandleSelected) {
                            bottomMargin = screenHeight - (int) y;
                            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams6.setMargins(0, topMargin, 0, bottomMargin);
                            overlayImageView.setLayoutParams(layoutParams6);
                            overlayLayoutParams = layoutParams6;
                            updateImageValue(overlayLayoutParams);
                        } else {
                            topMargin = (int) y;
                            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams7.setMargins(0, topMargin, 0, bottomMargin);
                            overlayImageView.setLayoutParams(layoutParams7);
                            overlayLayoutParams = layoutParams7;
                            updateImageValue(overlayLayoutParams);
                        }
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = new RelativeLayout.LayoutParams(topValueText.getLayoutParams());
                        marginLayoutParams2.setMargins(0, topMargin, 0, bottomMargin);
                        topValueText.setLayoutParams(marginLayoutParams2);
                        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(bottomValueText.getLayoutParams());
                        layoutParams8.setMargins(0, (height - bottomMargin) - layoutParams8.height, 0, bottomMargin);
                        bottomValueText.setLayoutParams(layoutParams8);
                        // Same 2 cm separation as on down, so a move also ends with the edges
                        // apart.
                        if (topMargin >= screenHeight - bottomMargin) {
                            if (screenHeight - bottomMargin > cmToPixels(2.0f, displayMetrics.densityDpi)) {
                                RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                layoutParams9.setMargins(0, (int) ((screenHeight - bottomMargin) - cmToPixels(2.0f, displayMetrics.densityDpi)), 0, bottomMargin);
                                topMargin = (int) ((screenHeight - bottomMargin) - cmToPixels(2.0f, displayMetrics.densityDpi));
                                overlayImageView.setLayoutParams(layoutParams9);
                                overlayLayoutParams = layoutParams9;
                                updateImageValue(overlayLayoutParams);
                                marginLayoutParams2.setMargins(0, topMargin, 0, bottomMargin);
                                topValueText.setLayoutParams(marginLayoutParams2);
                            } else {
                                RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                layoutParams10.setMargins(0, topMargin, 0, (int) ((screenHeight - topMargin) - cmToPixels(2.0f, displayMetrics.densityDpi)));
                                bottomMargin = (int) ((screenHeight - topMargin) - cmToPixels(2.0f, displayMetrics.densityDpi));
                                overlayImageView.setLayoutParams(layoutParams10);
                                overlayLayoutParams = layoutParams10;
                                updateImageValue(overlayLayoutParams);
                                layoutParams8.setMargins(0, (height - bottomMargin) - layoutParams8.height, 0, bottomMargin);
                                bottomValueText.setLayoutParams(layoutParams8);
                            }
                        }
                        break;
                }
                // Returning true claims the gesture so the band keeps receiving move events.
                return true;
            }
        });
    }

    /**
     * Redraws the ruler for the current unit and orientation on new bitmaps, then refreshes both
     * distance labels in that unit. f is the y-position of the current tick and grows by one step
     * per loop pass.
     */
    public final void drawRuler() {
        float f = 0.0f;
        int i = 0;
        if (this.unitMode == 0) {
            // The chosen unit's button gets bg_btn_unit and white text, the other a transparent
            // background and black text.
            inchUnitText.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            inchUnitText.setTextColor(Color.parseColor("#000000"));
            cmUnitText.setBackgroundDrawable(getDrawable(R.drawable.bg_btn_unit));
            cmUnitText.setTextColor(Color.parseColor("#FFFFFF"));
            // New bitmaps on every call discard the previous ticks; only the first gets a canvas,
            // and the second and third views are given blank ones.
            final Bitmap firstBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            final Bitmap secondBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            final Bitmap thirdBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
            rulerCanvas = new Canvas(firstBitmap[0]);
            firstBitmapView.setImageBitmap(firstBitmap[0]);
            secondBitmapView.setImageBitmap(secondBitmap[0]);
            thirdBitmapView.setImageBitmap(thirdBitmap[0]);
            // A new black Paint with a 4 px stroke is made for each redraw.
            rulerPaint = new Paint();
            rulerPaint.setColor(Color.parseColor("#000000"));
            rulerPaint.setStrokeWidth(4.0f);
            if (isVertical) {
                int i2 = 0;
                // One pass per millimetre, maxScale passes in all.
                while (i2 < maxScale) {
                    // drawCmTick may leave the paint red after a label, so the colour is set back
                    // to black before the tick itself is drawn.
                    int drawCmTick = drawCmTick(i2, rulerCanvas, rulerPaint, f);
                    rulerPaint.setColor(Color.parseColor("#000000"));
                    if (i2 >= 0) {
                        // Vertical ticks start at the left edge and run right for the returned
                        // length.
                        rulerCanvas.drawLine(0.0f, f, (float) drawCmTick, f, rulerPaint);
                    }
                    // Each step is one millimetre, about 16.54 px at 420 dpi. cmToPixels is not
                    // used here, as its fixed 0.14 would add up over the ticks.
                    f += displayMetrics.densityDpi * 0.1f / 2.54f;
                    i2++;
                }
            } else {
                while (i < maxScale) {
                    int drawCmTick2 = drawCmTick(i, rulerCanvas, rulerPaint, f);
                    rulerPaint.setColor(Color.parseColor("#000000"));
                    if (i >= 0) {
                        // Horizontal ticks run in from the right edge: with a width of 1080 px, a
                        // 100 px tick spans x 980 to 1080.
                        rulerCanvas.drawLine((float) (displayMetrics.widthPixels - drawCmTick2), f, (float) displayMetrics.widthPixels, f, rulerPaint);
                    }
                    f += displayMetrics.densityDpi * 0.1f / 2.54f;
                    i++;
                }
            }
            // Labels are refreshed so their text switches to centimetres.
            updateImageValue(overlayLayoutParams);
            updateLineValue(lineLayoutParams);
            return;
        }
        // Inch mode: the same steps as above with the inch button selected and sixteenth-inch
        // ticks.
        cmUnitText.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cmUnitText.setTextColor(Color.parseColor("#000000"));
        inchUnitText.setBackgroundDrawable(getDrawable(R.drawable.bg_btn_unit));
        inchUnitText.setTextColor(Color.parseColor("#FFFFFF"));
        final Bitmap firstBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        final Bitmap secondBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        final Bitmap thirdBitmap[] = {Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888)};
        rulerCanvas = new Canvas(firstBitmap[0]);
        firstBitmapView.setImageBitmap(firstBitmap[0]);
        secondBitmapView.setImageBitmap(secondBitmap[0]);
        thirdBitmapView.setImageBitmap(thirdBitmap[0]);
        rulerPaint = new Paint();
        rulerPaint.setColor(Color.parseColor("#000000"));
        rulerPaint.setStrokeWidth(4.0f);
        if (isVertical) {
            int i2 = 0;
            // The bound is maxScale * 2.54 sixteenth-inch steps; for maxScale 1200 that is 3048
            // passes.
            while (i2 < maxScale * 2.54) {
                // drawInchTick labels whole inches and returns the tick length; the colour is
                // reset because a label may leave the paint red.
                int drawInchTick = drawInchTick(i2, rulerCanvas, rulerPaint, f);
                rulerPaint.setColor(Color.parseColor("#000000"));
                if (i2 >= 0) {
                    rulerCanvas.drawLine(0.0f, f, (float) drawInchTick, f, rulerPaint);
                }
                // Each step is 2.54 / 16 = 0.15875 cm, or one sixteenth of an inch, about 26.25 px
                // at 420 dpi.
                f += displayMetrics.densityDpi * 0.15875f / 2.54f;
                i2++;
            }
        } else {
            while (i < maxScale * 2.54) {
                int drawInchTick2 = drawInchTick(i, rulerCanvas, rulerPaint, f);
                rulerPaint.setColor(Color.parseColor("#000000"));
                if (i >= 0) {
                    rulerCanvas.drawLine((float) (displayMetrics.widthPixels - drawInchTick2), f, (float) displayMetrics.widthPixels, f, rulerPaint);
                }
                f += displayMetrics.densityDpi * 0.15875f / 2.54f;
                i++;
            }
        }
        // Labels switch to inches.
        updateImageValue(overlayLayoutParams);
        updateLineValue(lineLayoutParams);
    }

    // Draws the label of every whole centimetre and returns the tick length for the given millimetre index.
    public final int drawCmTick(int i, Canvas canvas, Paint paint, float f) {
        // Between whole centimetres only a length is returned and nothing is drawn: 75 px on half
        // centimetres, 50 px elsewhere. For example, index 25 gives 75, 23 gives 50, and 30 draws
        // the label 3 and returns 100.
        if (i % 10 != 0) {
            return i % 5 == 0 ? 75 : 50;
        }
        // The label is the whole-centimetre number, index / 10.
        int i2 = i / 10;
        if (i2 >= 0) {
            // Text size 50 px; save pairs with restore in each branch so a rotation does not carry
            // over to later ticks.
            paint.setTextSize(50.0f);
            canvas.save();
            // Vertical: rotating by 0 degrees changes nothing, and the label sits at x 60, 10 px
            // above its tick.
            if (isVertical) {
                canvas.rotate(0.0f, 110, f + 10.0f);
                canvas.drawText(String.valueOf(i2), (float) 60, f - 10.0f, paint);
                // Labels divisible by 5 are drawn red, the rest black; the paint keeps that colour
                // on return, which is why drawRuler resets it.
                if (i2 % 5 == 0) {
                    paint.setColor(Color.parseColor("#ff0000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, f - 10.0f, paint);
                } else {
                    paint.setColor(Color.parseColor("#000000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, f - 10.0f, paint);
                }
                canvas.restore();
            } else if (i2 < 10) {
                canvas.rotate(90.0f, 110, f + 10.0f);
                canvas.drawText(String.valueOf(i2), (float) 60, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                if (i2 % 5 == 0) {
                    paint.setColor(Color.parseColor("#ff0000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                } else {
                    paint.setColor(Color.parseColor("#000000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                }
                canvas.restore();
            } else {
                canvas.rotate(90.0f, 110, f + 10.0f);
                canvas.drawText(String.valueOf(i2), (float) 35, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                if (i2 % 5 == 0) {
                    paint.setColor(Color.parseColor("#ff0000"));
                    canvas.drawText(String.valueOf(i2), (float) 35, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                } else {
                    paint.setColor(Color.parseColor("#000000"));
                    canvas.drawText(String.valueOf(i2), (float) 35, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                }
                canvas.restore();
            }
        }
        return 100;
    }

    // Draws the label of every whole inch and returns the tick length for the given sixteenth-inch index.
    public final int drawInchTick(int i, Canvas canvas, Paint paint, float f) {
        // Sixteen steps make an inch. Between whole inches only a length is returned: 75 px on
        // half inches, 50 px on eighths, 25 px on odd sixteenths. For example, 24 gives 75, 20
        // gives 50, 21 gives 25, and 32 draws the label 2 and returns 100.
        if (i % 16 != 0) {
            return i % 8 == 0 ? 75 : i % 2 == 0 ? 50 : 25;
        }
        // The label is the whole-inch number, index / 16; placement and red for multiples of 5
        // follow drawCmTick.
        int i2 = i / 16;
        if (i2 >= 0) {
            paint.setTextSize(50.0f);
            canvas.save();
            if (isVertical) {
                canvas.rotate(0.0f, 110, f + 10.0f);
                canvas.drawText(String.valueOf(i2), (float) 60, f - 10.0f, paint);
                if (i2 % 5 == 0) {
                    paint.setColor(Color.parseColor("#ff0000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, f - 10.0f, paint);
                } else {
                    paint.setColor(Color.parseColor("#000000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, f - 10.0f, paint);
                }
                canvas.restore();
            } else if (i2 < 10) {
                canvas.rotate(90.0f, 110, f + 10.0f);
                canvas.drawText(String.valueOf(i2), (float) 60, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                if (i2 % 5 == 0) {
                    paint.setColor(Color.parseColor("#ff0000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                } else {
                    paint.setColor(Color.parseColor("#000000"));
                    canvas.drawText(String.valueOf(i2), (float) 60, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                }
                canvas.restore();
            } else {
                canvas.rotate(90.0f, 110, f + 10.0f);
                canvas.drawText(String.valueOf(i2), (float) 35, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                if (i2 % 5 == 0) {
                    paint.setColor(Color.parseColor("#ff0000"));
                    canvas.drawText(String.valueOf(i2), (float) 35, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                } else {
                    paint.setColor(Color.parseColor("#000000"));
                    canvas.drawText(String.valueOf(i2), (float) 35, ((f - ((float) this.displayMetrics.widthPixels)) + 200.0f) + 20.0f, paint);
                }
                canvas.restore();
            }
        }
        return 100;
    }

    /**
     * Only one layout copy is visible at a time; GONE also takes the other out of layout.
     */
    public final void updateOrientation() {
        if (isVertical) {
            findViewById(R.id.layout_vertical).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_horizontal).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_vertical).setVisibility(View.GONE);
            findViewById(R.id.layout_horizontal).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Icon and menu visibility both follow menuExpanded.
     */
    public final void updateMenuIcon() {
        if (menuExpanded) {
            Glide.with(this).load(R.drawable.menu_ruler_open).into(menuIcon);
            menuLayout.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this).load(R.drawable.menu_ruler).into(menuIcon);
            menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the line's touch area or the band's, never both, and sets the style icon to match.
     */
    public final void updateStyleIcon() {
        if (lineStyleAlternate) {
            lineLayout.setVisibility(View.VISIBLE);
            imagerLayout.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.ic_icon_style_line).into(lineStyleIcon);
            return;
        }
        lineLayout.setVisibility(View.GONE);
        imagerLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.ic_icon_line_style_select).into(lineStyleIcon);
    }

    // Converts centimetres to pixels for the given screen density.
    public final float cmToPixels(float cm, float dpi) {
        // 2.54 converts centimetres to inches. For example, 2 cm at 420 dpi gives 840 / 2.54 =
        // 330.71, plus 0.14 = 330.85 px.
        return cm * dpi / 2.54f + 0.14f;
    }

    /**
     * Stores the params as the band's current ones, writes the band's height as a distance and
     * moves the label to the band's bottom edge. The height in pixels is screenHeight minus both
     * margins; zero or less reads 0.00.
     */
    public final void updateImageValue(RelativeLayout.LayoutParams layoutParams) {
        this.overlayLayoutParams = layoutParams;
        if (this.unitMode == 0) {
            if ((this.screenHeight - layoutParams.topMargin) - layoutParams.bottomMargin <= 0) {
                imageValueText.setText(String.format("%.2f", 0.0f) + " cm");
            } else {
                // The distance is height * 2.54 / dpi + 0.68 cm. For example, a 1000 px band at
                // 420 dpi gives 6.05 + 0.68 = 6.73 cm; the inch branch divides the same value by
                // 2.54, giving 2.65 inch. String.format uses the default locale, so the decimal
                // separator may be a comma.
                imageValueText.setText(String.format("%.2f", (this.screenHeight - this.overlayLayoutParams.topMargin - this.overlayLayoutParams.bottomMargin) * 2.54f / this.displayMetrics.densityDpi + 0.68f) + " cm");
            }
        } else if ((this.screenHeight - layoutParams.topMargin) - layoutParams.bottomMargin <= 0) {
            imageValueText.setText(String.format("%.2f", 0.0f) + " inch");
        } else {
            imageValueText.setText(String.format("%.2f", ((this.screenHeight - this.overlayLayoutParams.topMargin - this.overlayLayoutParams.bottomMargin) * 2.54f / this.displayMetrics.densityDpi + 0.68f) / 2.54) + " inch");
        }
        // The label's top margin is the band's bottom edge, heightPixels - bottomMargin. When
        // bottomMargin is under 2 cm, the label is lifted by 2 cm: at 420 dpi on a 2000 px screen,
        // a bottom margin of 200 puts it at 1469 instead of 1800.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(imageValueText.getLayoutParams());
        if (isVertical) {
            if (((float) this.displayMetrics.heightPixels) - ((float) this.overlayLayoutParams.bottomMargin) > ((float) this.displayMetrics.heightPixels) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)) {
                layoutParams2.setMargins(0, (int) ((((float) this.displayMetrics.heightPixels) - ((float) this.overlayLayoutParams.bottomMargin)) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)), 0, 0);
                imageValueText.setLayoutParams(layoutParams2);
                imageValueText.setGravity(Gravity.CENTER);
                return;
            }
            layoutParams2.setMargins(0, this.displayMetrics.heightPixels - this.overlayLayoutParams.bottomMargin, 0, 0);
            imageValueText.setLayoutParams(layoutParams2);
            imageValueText.setGravity(Gravity.CENTER);
        } else if (((float) this.displayMetrics.heightPixels) - ((float) this.overlayLayoutParams.bottomMargin) > ((float) this.displayMetrics.heightPixels) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)) {
            // In the horizontal layout, a right margin of half the screen width keeps the label in
            // the left half.
            layoutParams2.setMargins(0, (int) ((((float) this.displayMetrics.heightPixels) - ((float) this.overlayLayoutParams.bottomMargin)) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)), this.displayMetrics.widthPixels / 2, 0);
            imageValueText.setLayoutParams(layoutParams2);
            imageValueText.setGravity(Gravity.CENTER);
        } else {
            layoutParams2.setMargins(0, this.displayMetrics.heightPixels - this.overlayLayoutParams.bottomMargin, this.displayMetrics.widthPixels / 2, 0);
            imageValueText.setLayoutParams(layoutParams2);
            imageValueText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Writes the line's distance from its top margin and places the label at the line.
     */
    public final void updateLineValue(RelativeLayout.LayoutParams layoutParams) {
        // A line closer to the top than the 0.42 cm offset shows 0.00, not a negative distance.
        if (this.unitMode == 0) {
            if (((float) layoutParams.topMargin) * 2.54f / ((float) this.displayMetrics.densityDpi) <= 0.42f) {
                lineValueText.setText(String.format("%.2f", 0.0f) + " cm");
            } else {
                // The distance is the line's top margin * 2.54 / dpi - 0.42. For example, a margin
                // of 1000 at 420 dpi gives 6.05 - 0.42 = "5.63 cm", or "2.22 inch".
                lineValueText.setText(String.format("%.2f", layoutParams.topMargin * 2.54f / this.displayMetrics.densityDpi - 0.42f) + " cm");
            }
        } else if (((float) layoutParams.topMargin) * 2.54f / ((float) this.displayMetrics.densityDpi) <= 0.42f) {
            lineValueText.setText(String.format("%.2f", 0.0f) + " inch");
        } else {
            lineValueText.setText(String.format("%.2f", (layoutParams.topMargin * 2.54f / this.displayMetrics.densityDpi - 0.42f) / 2.54) + " inch");
        }
        // The label follows the line's top margin, lifted by 2 cm when the line is within 2 cm of
        // the screen bottom. For example, at 420 dpi on a 2000 px screen a line at 1800 is past
        // 1669.15, so the label goes to 1469.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(lineValueText.getLayoutParams());
        if (isVertical) {
            if (((float) layoutParams.topMargin) > ((float) this.displayMetrics.heightPixels) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)) {
                layoutParams2.setMargins(0, (int) (((float) layoutParams.topMargin) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)), 0, 0);
                lineValueText.setLayoutParams(layoutParams2);
                lineValueText.setGravity(Gravity.CENTER);
                return;
            }
            layoutParams2.setMargins(0, layoutParams.topMargin, 0, 0);
            lineValueText.setLayoutParams(layoutParams2);
            lineValueText.setGravity(Gravity.CENTER);
        } else if (((float) layoutParams.topMargin) > ((float) this.displayMetrics.heightPixels) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)) {
            layoutParams2.setMargins(0, (int) (((float) layoutParams.topMargin) - cmToPixels(2.0f, (float) this.displayMetrics.densityDpi)), this.displayMetrics.widthPixels / 2, 0);
            lineValueText.setLayoutParams(layoutParams2);
            lineValueText.setGravity(Gravity.CENTER);
        } else {
            layoutParams2.setMargins(0, layoutParams.topMargin, this.displayMetrics.widthPixels / 2, 0);
            lineValueText.setLayoutParams(layoutParams2);
            lineValueText.setGravity(Gravity.CENTER);
        }
    }
}
