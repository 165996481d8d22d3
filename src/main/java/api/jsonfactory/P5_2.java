package api.jsonfactory;

import android.text.TextUtils;

/** Android TextUtils.isEmpty: true for null or an empty string. */
public final class P5_2 {
    private P5_2() {}

    public static boolean d(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
