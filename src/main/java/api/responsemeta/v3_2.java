package api.responsemeta;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose stringResource, called with the caller's composer. */
public final class v3_2 {
    private v3_2() {}

    public static String b(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
