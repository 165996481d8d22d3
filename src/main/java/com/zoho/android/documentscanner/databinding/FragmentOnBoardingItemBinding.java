package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Holds the root, one Guideline and an OnboardingTitleDescBinding for one inflated layout.
 */
public final class FragmentOnBoardingItemBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final Guideline guideline9;
    public final OnboardingTitleDescBinding titleDesc;

    public FragmentOnBoardingItemBinding(ConstraintLayout rootView, Guideline guideline9,
            OnboardingTitleDescBinding titleDesc) {
        this.rootView = rootView;
        this.guideline9 = guideline9;
        this.titleDesc = titleDesc;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
