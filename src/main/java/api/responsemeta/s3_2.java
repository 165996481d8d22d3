package api.responsemeta;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Compose colorResource (the packed Color value), called with the caller's composer. */
public final class s3_2 {
    private s3_2() {}

    public static long a(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
