/*
 * Adapts a Kotlin two-argument callback to CameraViewFragment.onPreviewBoundsChanged; only the
 * first argument, cast to Boolean, is forwarded, and the second is ignored.
 */
package com.zoho.android.documentscanner.fragments;

import kotlin.jvm.functions.Function2;

public final class CameraViewFunction implements Function2 {
    public final CameraViewFragment fragment;

    public CameraViewFunction(CameraViewFragment cameraViewFragment) {
        this.fragment = cameraViewFragment;
    }

    @Override
    public final Object invoke(Object visible, Object bounds) {
        return CameraViewFragment.onPreviewBoundsChanged(this.fragment, (Boolean) visible);
    }
}
