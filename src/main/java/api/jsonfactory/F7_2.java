package api.jsonfactory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/** AndroidX ContextCompat.getDrawable. */
public final class F7_2 {
    private F7_2() {}

    public static Drawable a(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
