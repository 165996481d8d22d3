/*
 * Wraps a StillCapture, an RgbImage and a Quad so that one of two StillCapture.Attempt orientation
 * steps can run later as a Callable, for example on an executor. call() returns that step's result
 * unchanged.
 */
package com.zoho.scanner.engine.camera.capture;

import com.zoho.scanner.engine.core.geometry.Quad;
import com.zoho.scanner.engine.core.image.RgbImage;

import java.util.concurrent.Callable;

public final class AttemptCallable implements Callable {
    public final StillCapture $capture;
    public final RgbImage $image;
    public final Quad $quad;
    // Selects which orientation step call() runs.
    public final int kind;

    public AttemptCallable(StillCapture stillCapture, RgbImage rgbImage, Quad quad, int i) {
        this.kind = i;
        this.$capture = stillCapture;
        this.$image = rgbImage;
        this.$quad = quad;
    }

    @Override
    public final Object call() {
        // Only 0 picks orientStill; every other value, negatives included, falls through to
        // orientStillForDetect.
        switch (this.kind) {
            case 0:
                return StillCapture.Attempt.orientStill(this.$capture, this.$image, this.$quad);
            default:
                return StillCapture.Attempt.orientStillForDetect(this.$capture, this.$image, this.$quad);
        }
    }
}
