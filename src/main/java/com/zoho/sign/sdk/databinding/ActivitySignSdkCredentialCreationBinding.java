package com.zoho.sign.sdk.databinding;

import V3.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds a root ConstraintLayout and a single FragmentContainerView. getRootView and getRoot return
 * the same object; getRoot only widens the type to View.
 */
public final class ActivitySignSdkCredentialCreationBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;

    public ActivitySignSdkCredentialCreationBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer) {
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
