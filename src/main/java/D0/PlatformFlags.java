/*
 * Computes once, at class load, whether the device runs API 34 or later.
 */
package D0;

import android.os.Build;

public abstract class PlatformFlags {
    public static final boolean isApi34OrLater;

    static {
        isApi34OrLater = Build.VERSION.SDK_INT >= 34;
    }
}
