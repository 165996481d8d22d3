package api.jsonfactory;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** View binding: the first view with the id among the root's descendants, or null. */
public final class H4_2 {
    private H4_2() {}

    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
