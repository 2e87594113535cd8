/*
 * Frees a view from its current parent so it can be added somewhere else.
 */
package helper;

import android.view.View;
import android.view.ViewGroup;

public class ViewHelper {

    /**
     * Detaches the view from the parent it had, so that it can be added to another.
     */
    public static void prepare(View view) {
        // Does nothing when the parent is null or is not a ViewGroup. ViewGroup.addView throws
        // IllegalStateException for a view that still has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
