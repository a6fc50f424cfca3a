package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the views of an inflated layout.
 */
public class ViewLookup {

    /** The view with that id below the root, or null. */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
