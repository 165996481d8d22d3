/*
 * Wraps one of two captured-image operations as a one-argument function, chosen by the variant
 * code fixed at construction: 0 treats the argument as a Point and maps it against the stored
 * RgbImage, and any other value treats it as a File and writes a rotated JPEG of the image there.
 */
package com.zoho.android.documentscanner.scanengine;

import com.zoho.scanner.engine.core.geometry.Point;
import com.zoho.scanner.engine.core.image.RgbImage;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class CapturedImageFunction implements Function1 {
    public final int variant;

    public final RgbImage image;

    public final CapturedImage capturedImage;

    public CapturedImageFunction(RgbImage rgbImage, CapturedImage capturedImage, int variant) {
        this.variant = variant;
        this.image = rgbImage;
        this.capturedImage = capturedImage;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return CapturedImage.scalePointToImage(this.image, this.capturedImage, (Point) obj);
            // Every variant except 0, including negative ones, lands here, so the argument must be
            // a File or the cast throws.
            default:
                return CapturedImage.writeRotatedJpeg(this.image, this.capturedImage, (File) obj);
        }
    }
}
