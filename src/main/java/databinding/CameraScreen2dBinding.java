/*
 * Bundles the above-the-ground camera layout's views as public final fields. The constructor sets
 * each field once, and after that they cannot be reassigned. The constructor checks nothing, so a
 * null argument stays null in its field and fails only when a caller first uses it. The fields are
 * in layout order, with banner typed as a plain View and every other field as its concrete widget
 * class.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The views of the above-the-ground camera layout.
 */
public final class CameraScreen2dBinding {

    public final FrameLayout rootView;
    /**
     * Typed as a plain View, so any kind of view can fill the banner slot, and users need a cast
     * for widget-specific calls.
     */
    public final View banner;
    public final RelativeLayout btnBack;
    public final LinearLayout btnGuide;
    public final LinearLayout btnReset;
    public final LinearLayout btnResult;
    public final LinearLayout btnSave;
    public final FrameLayout cameraView;
    public final FrameLayout frameResult;
    public final ImageView ivSave;
    public final ImageView ivSuggest;
    public final RelativeLayout rlBanner;
    public final SeekBar seekHumanLength;
    public final TextView tvDistance;
    public final TextView tvHeight;
    public final TextView tvLength;
    public final TextView tvWidth;

    /**
     * Takes seventeen arguments, assigned in the order they are declared. Several share a type:
     * four LinearLayout buttons, four TextViews and three FrameLayouts. Swapping two of the same
     * type at a call site still compiles but binds the wrong view.
     */
    public CameraScreen2dBinding(FrameLayout rootView, View banner, RelativeLayout btnBack, LinearLayout btnGuide, LinearLayout btnReset, LinearLayout btnResult, LinearLayout btnSave, FrameLayout cameraView, FrameLayout frameResult, ImageView ivSave, ImageView ivSuggest, RelativeLayout rlBanner, SeekBar seekHumanLength, TextView tvDistance, TextView tvHeight, TextView tvLength, TextView tvWidth) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnGuide = btnGuide;
        this.btnReset = btnReset;
        this.btnResult = btnResult;
        this.btnSave = btnSave;
        this.cameraView = cameraView;
        this.frameResult = frameResult;
        this.ivSave = ivSave;
        this.ivSuggest = ivSuggest;
        this.rlBanner = rlBanner;
        this.seekHumanLength = seekHumanLength;
        this.tvDistance = tvDistance;
        this.tvHeight = tvHeight;
        this.tvLength = tvLength;
        this.tvWidth = tvWidth;
    }
}
