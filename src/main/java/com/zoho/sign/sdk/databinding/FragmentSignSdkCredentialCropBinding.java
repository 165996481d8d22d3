package com.zoho.sign.sdk.databinding;

import V3.a_2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;

/**
 * Holds the credential crop screen: a toolbar and its divider, a container for the crop area, a
 * frame toggle group, circle and square frame buttons, and a done button.
 */
public final class FragmentSignSdkCredentialCropBinding implements a_2 {
    private final ConstraintLayout rootView;

    public final MaterialButton circleFrame;

    public final FrameLayout cropContainer;

    public final MaterialButtonToggleGroup cropFrameToggle;

    public final MaterialDivider cropToolBarDivider;

    public final MaterialButton doneBtn;

    public final MaterialButton squareFrame;

    public final MaterialToolbar toolBar;

    /**
     * Views are stored as given. rootView is returned by both getters.
     */
    public FragmentSignSdkCredentialCropBinding(ConstraintLayout rootView, MaterialButton circleFrame, FrameLayout cropContainer, MaterialButtonToggleGroup cropFrameToggle, MaterialDivider cropToolBarDivider, MaterialButton doneBtn, MaterialButton squareFrame, MaterialToolbar toolBar) {
        super();
        this.rootView = rootView;
        this.circleFrame = circleFrame;
        this.cropContainer = cropContainer;
        this.cropFrameToggle = cropFrameToggle;
        this.cropToolBarDivider = cropToolBarDivider;
        this.doneBtn = doneBtn;
        this.squareFrame = squareFrame;
        this.toolBar = toolBar;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
