/*
 * Adapts ImageOpsKt.resizeRowsBlock to a two-argument Function2. The constructor captures the
 * scales, the source width and both images, and invoke() appends the two integers it receives.
 */
package com.zoho.scanner.engine.core.image;

import kotlin.jvm.functions.Function2;

public final class ImageOpsFunction implements Function2 {
    public final double $scaleY;
    public final int $srcWidth;
    public final RgbImage $this_resize;
    public final RgbImage $output;
    public final double $scaleX;

    public ImageOpsFunction(double scaleY, int srcWidth, RgbImage rgbImage, RgbImage output, double scaleX) {
        this.$scaleY = scaleY;
        this.$srcWidth = srcWidth;
        this.$this_resize = rgbImage;
        this.$output = output;
        this.$scaleX = scaleX;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return ImageOpsKt.resizeRowsBlock($scaleY, $srcWidth, $this_resize, $output, $scaleX, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
    }
}
