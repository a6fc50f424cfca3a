/*
 * Builds a menu screen with two choices, each a layout wired to its own click listener, plus a
 * back button. onCreate binds the views, paints three text views with an orange gradient through
 * applyGradient, and then checks every network that ConnectivityManager reports. If neither a
 * Wi-Fi entry nor a mobile entry is connected, the ad container's children are removed; otherwise
 * the container is left as the layout built it.
 */
package com.camera.ruler.distancefind.ruler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.ruler.distancefind.BaseActivity;
import com.camera.ruler.distancefind.R;

import navigation.BackClickListener;
import navigation.DefaultRulerClickListener;
import navigation.Ruler2dClickListener;

import screen.ScreenUtil;

/**
 * All views are public fields filled once in onCreate, so they stay null until setContentView and
 * the lookups have run.
 */
public class OptionRulerActivity extends BaseActivity {

    public TextView toolbarText, defaultRulerText, ruler2dText;
    public LinearLayout defaultRulerLayout, ruler2dLayout;
    public ImageView backImage;
    public FrameLayout adsContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setup(OptionRulerActivity.this);
        setContentView(R.layout.activity_option_ruler);
        toolbarText = findViewById(R.id.tv_toolbar);
        defaultRulerText = findViewById(R.id.tv_default_ruler);
        ruler2dText = findViewById(R.id.tv_2d_ruler);
        defaultRulerLayout = findViewById(R.id.ll_default_ruler);
        ruler2dLayout = findViewById(R.id.ll_2d_ruler);
        backImage = findViewById(R.id.img_back);
        adsContainer = findViewById(R.id.fr_ads_screen);

        // Áp dụng gradient cho toolbarText, defaultRulerText và ruler2dText
        applyGradient(toolbarText);
        applyGradient(defaultRulerText);
        applyGradient(ruler2dText);
        backImage.setOnClickListener(new BackClickListener(this));
        defaultRulerLayout.setOnClickListener(new DefaultRulerClickListener(this));
        ruler2dLayout.setOnClickListener(new Ruler2dClickListener(this));
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Type names are compared case-insensitively, and each flag, once true, stays true. A
        // later disconnected entry of the same type therefore cannot clear a connection found
        // earlier.
        NetworkInfo[] networkInfoList = cm.getAllNetworkInfo();
        boolean isWiFi = false;
        boolean isMobile = false;

        for (NetworkInfo netInfo : networkInfoList) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                isWiFi = netInfo.isConnected() ? true : isWiFi;
            }
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                isMobile = netInfo.isConnected() ? true : isMobile;
            }
        }

        // Only the all-offline case touches the container; a single connected network of either
        // type is enough to keep its contents.
        if (!isWiFi && !isMobile) {
            adsContainer.removeAllViews();
        }

    }

    /**
     * The shader runs from the origin to the point (measured text width, text size), so it spans
     * the string diagonally, and CLAMP repeats the end colours past that box. For example, a label
     * 200 px wide at 40 px size gets a gradient ending at (200, 40). The width is fixed when the
     * shader is built, so it follows the text present at call time.
     */
    public final void applyGradient(TextView textView) {
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        Shader textShader = new LinearGradient(0, 0, textWidth, textView.getTextSize(),
                new int[] {
                        Color.parseColor("#F47500"),  // Màu gradient đầu tiên
                        Color.parseColor("#FFBC3A")   // Màu gradient thứ hai
                }, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
    }
}
