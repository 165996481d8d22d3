/*
 * Wraps the camera settings layout: a ConstraintLayout root with one FrameLayout content area.
 * inflate creates the tree and calls bind, which checks the single id before construction.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityCameraSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout cameraSettingsContentLayout;

    public ActivityCameraSettingsBinding(ConstraintLayout rootView,
            FrameLayout cameraSettingsContentLayout) {
        this.rootView = rootView;
        this.cameraSettingsContentLayout = cameraSettingsContentLayout;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityCameraSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false gives the root layout params for the parent. The root is
     * added to the parent only when attachToParent is true.
     */
    public static ActivityCameraSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCameraSettingsBinding bind(View rootView) {
        View cameraSettingsContentLayoutView = rootView.findViewById(R.id.cameraSettingsContentLayout);
        if (cameraSettingsContentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cameraSettingsContentLayout");
        }
        // The root must be a ConstraintLayout and the content view a FrameLayout, or the casts
        // throw ClassCastException.
        return new ActivityCameraSettingsBinding((ConstraintLayout) rootView, (FrameLayout) cameraSettingsContentLayoutView);
    }
}
