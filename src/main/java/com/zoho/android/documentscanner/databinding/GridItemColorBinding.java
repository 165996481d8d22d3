/*
 * Binds a FrameLayout root holding a single AppCompatImageView. Both inflate forms pass the tree
 * to bind, which checks that the one id exists before storing the view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class GridItemColorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView colorView;

    // Stores both views unchecked; bind is the path that confirms the child exists.
    public GridItemColorBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView colorView) {
        this.rootView = rootView;
        this.colorView = colorView;
    }

    @NonNull
    public final FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static GridItemColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent supplies layout params, and is added to only when attachToParent is true, which
    // requires a non-null parent.
    public static GridItemColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static GridItemColorBinding bind(View rootView) {
        View colorViewView = rootView.findViewById(R.id.color_view);
        if (colorViewView == null) {
            throw new NullPointerException("Missing required view with ID: color_view");
        }
        // The root must be a FrameLayout and the child an AppCompatImageView, or the cast throws
        // ClassCastException.
        return new GridItemColorBinding((FrameLayout) rootView, (AppCompatImageView) colorViewView);
    }
}
