package api.responsemeta;

import androidx.core.graphics.ColorUtils;

/** Colour blending: e = the colour a fraction of the way from start to end. */
public final class m {
    private m() {}

    public static int e(int startColor, float fraction, int endColor) {
        return ColorUtils.blendARGB(startColor, endColor, fraction);
    }
}
