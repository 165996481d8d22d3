package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View holder whose single child reference is cameraSettingsContentLayout; getRoot and getRootView
 * return the same ConstraintLayout.
 */
public final class ActivityCameraSettingsBinding implements Event2 {
    private final ConstraintLayout rootView;

    public final FrameLayout cameraSettingsContentLayout;

    public ActivityCameraSettingsBinding(ConstraintLayout rootView,
            FrameLayout cameraSettingsContentLayout) {
        this.rootView = rootView;
        this.cameraSettingsContentLayout = cameraSettingsContentLayout;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
