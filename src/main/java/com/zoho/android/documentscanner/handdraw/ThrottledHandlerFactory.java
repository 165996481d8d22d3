/*
 * Kotlin no-argument factory that builds a fresh ThrottledTouchEventHandler on each invoke, with
 * the held OpacitySlider as the Updatable that receives the throttled motion events.
 */
package com.zoho.android.documentscanner.handdraw;

import kotlin.jvm.functions.Function0;

public final class ThrottledHandlerFactory implements Function0 {
    public final OpacitySlider slider;

    public ThrottledHandlerFactory(OpacitySlider slider) {
        this.slider = slider;
    }

    @Override
    public final Object invoke() {
        int stable = OpacitySlider.$stable;
        return new ThrottledTouchEventHandler(this.slider);
    }
}
