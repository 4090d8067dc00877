package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a bound view among the children of a binding's root, as the bindings in app.ui.binding need. */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
