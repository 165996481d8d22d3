/*
 * Wraps the tag chooser layout: a ConstraintLayout root and a FrameLayout found under the id
 * fragment_container. inflate creates the tree and hands it to bind, which checks that id and
 * builds the instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityChooseTagsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    /**
     * Public constructor that runs no lookup, so direct callers skip the missing-view check.
     */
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

    public static ActivityChooseTagsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes layout params unless attachToParent is true. In that case addView
     * attaches the root and the parent must not be null.
     */
    public static ActivityChooseTagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityChooseTagsBinding bind(View rootView) {
        // The id uses snake_case, fragment_container, while the Java field is fragmentContainer.
        // The exception message carries the XML form.
        View fragmentContainerView = rootView.findViewById(R.id.fragment_container);
        if (fragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: fragment_container");
        }
        return new ActivityChooseTagsBinding((ConstraintLayout) rootView, (FrameLayout) fragmentContainerView);
    }
}
