package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View holder with one fragment container; getRootView and getRoot return the same
 * ConstraintLayout.
 */
public final class ActivityChooseTagsBinding implements Event2 {
    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    public ActivityChooseTagsBinding(ConstraintLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
