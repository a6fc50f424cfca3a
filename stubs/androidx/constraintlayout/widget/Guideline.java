package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for androidx Guideline, which no registry here serves: an invisible view that takes no
 * space. The screens only look it up.
 */
public class Guideline extends View {

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
