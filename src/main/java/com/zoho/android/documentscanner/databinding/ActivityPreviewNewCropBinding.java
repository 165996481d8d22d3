package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Same shape and constructor order as ActivityNewCropBinding, but the two types are separate, so
 * neither can be passed where the other is expected.
 */
public final class ActivityPreviewNewCropBinding implements ViewBinding {
    public final ImageView closeBtn;
    public final FrameLayout cropContainer;
    public final ImageView cropDoneBtn;
    public final CustomTextView editTitle;
    public final LinearLayout main;
    private final LinearLayout rootView;

    /**
     * closeBtn and cropDoneBtn are both ImageView. Passing them swapped compiles, but each field
     * then points at the other button.
     */
    public ActivityPreviewNewCropBinding(LinearLayout rootView, ImageView closeBtn, FrameLayout cropContainer, ImageView cropDoneBtn, CustomTextView editTitle, LinearLayout main) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.cropContainer = cropContainer;
        this.cropDoneBtn = cropDoneBtn;
        this.editTitle = editTitle;
        this.main = main;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
