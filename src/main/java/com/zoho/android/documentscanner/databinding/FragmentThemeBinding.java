/*
 * Wraps an inflated RelativeLayout that holds a FloatingActionButton and a Toolbar. Both are
 * exposed as final typed fields once bind has confirmed that each id exists. Both inflate forms
 * route through bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final Toolbar toolBar;

    // Stores the three views as given; bind is the path that ensures none of them is null.
    public FragmentThemeBinding(
        @NonNull RelativeLayout rootView,
        @NonNull FloatingActionButton fab,
        @NonNull Toolbar toolBar
    ) {
        this.rootView = rootView;
        this.fab = fab;
        this.toolBar = toolBar;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static FragmentThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // The parent is used only for layout params unless attachToParent is true. In that case it
    // must be non-null, because addView is called on it.
    public static FragmentThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentThemeBinding bind(View rootView) {
        View fabView = rootView.findViewById(R.id.fab);
        if (fabView == null) {
            throw new NullPointerException("Missing required view with ID: fab");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // The root must be a RelativeLayout, and the two children must be a FloatingActionButton
        // and a Toolbar, or the matching cast throws ClassCastException.
        return new FragmentThemeBinding((RelativeLayout) rootView, (FloatingActionButton) fabView, (Toolbar) toolBarView);
    }
}
