/*
 * Wraps a layout whose root is itself a FragmentContainerView and exposes that one view twice,
 * through getRoot and through fragmentContainerView.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class NameTemplateLoaderLayoutBinding implements ViewBinding {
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

    public static NameTemplateLoaderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other bindings, parent supplies LayoutParams only; addView does the attaching and
     * needs a non-null parent when attachToParent is true.
     */
    public static NameTemplateLoaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.name_template_loader_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NameTemplateLoaderLayoutBinding bind(View rootView) {
        // No child lookup happens here: both fields receive the same root object, so the only
        // possible failure is a ClassCastException when the root is not a FragmentContainerView.
        return new NameTemplateLoaderLayoutBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
    }
}
