package views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * On the first layout, removes itself and makes the view as tall as it is wide.
 */
public class SquareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;

    public SquareLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = view.getWidth();
        view.setLayoutParams(params);
    }
}
