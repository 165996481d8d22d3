package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

/**
 * rootView and fragmentContainerView are passed separately and nothing here makes them the same
 * view. getRoot() returns only the first.
 */
public final class NameTemplateLoaderLayoutBinding implements Event2 {
    @NonNull
    private final FragmentContainerView rootView;
    
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    
    public NameTemplateLoaderLayoutBinding(
            @NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
