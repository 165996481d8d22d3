package api.jsonfactory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** AppCompat's drawable loading (vector and tinted drawables on every API level). */
public final class ContextDrawables {
    private ContextDrawables() {}

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
