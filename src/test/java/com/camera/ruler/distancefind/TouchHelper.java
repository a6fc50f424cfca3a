package com.camera.ruler.distancefind;

import android.view.MotionEvent;
import android.view.View;

/** A finger on a view, at a point of the view's own coordinates. */
public final class TouchHelper {

    public static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
