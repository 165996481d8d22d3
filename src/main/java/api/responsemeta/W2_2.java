package api.responsemeta;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Compose material icons: the filled check mark. */
public final class W2_2 {
    private W2_2() {}

    public static ImageVector a() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }
}
