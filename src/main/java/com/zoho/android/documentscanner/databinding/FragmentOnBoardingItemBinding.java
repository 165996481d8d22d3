/*
 * Binds the fragment_on_boarding_item layout. inflate builds the tree and passes its
 * ConstraintLayout root to bind. bind finds a Guideline and a title view beneath it, throws on the
 * first absent one, and wraps the title view in an OnboardingTitleDescBinding, so that block's
 * inner views are reached through the nested object.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class FragmentOnBoardingItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline guideline9;
    /**
     * A nested binding rather than a view, built by OnboardingTitleDescBinding.bind from the view
     * with id titleDesc.
     */
    public final OnboardingTitleDescBinding titleDesc;

    public FragmentOnBoardingItemBinding(ConstraintLayout rootView, Guideline guideline9,
            OnboardingTitleDescBinding titleDesc) {
        this.rootView = rootView;
        this.guideline9 = guideline9;
        this.titleDesc = titleDesc;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentOnBoardingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnBoardingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the attach is done below, so bind receives the
        // layout's root.
        View root = inflater.inflate(R.layout.fragment_on_boarding_item, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentOnBoardingItemBinding bind(View rootView) {
        // guideline9 is checked first, so if both ids are absent the message names guideline9.
        View guideline9View = rootView.findViewById(R.id.guideline9);
        if (guideline9View == null) {
            throw new NullPointerException("Missing required view with ID: guideline9");
        }
        View titleDescView = rootView.findViewById(R.id.titleDesc);
        if (titleDescView == null) {
            throw new NullPointerException("Missing required view with ID: titleDesc");
        }
        return new FragmentOnBoardingItemBinding((ConstraintLayout) rootView, (Guideline) guideline9View, OnboardingTitleDescBinding.bind(titleDescView));
    }
}
