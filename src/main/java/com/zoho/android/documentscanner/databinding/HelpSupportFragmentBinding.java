/*
 * Binds a RelativeLayout root holding one RecyclerView. Both inflate forms lead to bind, which
 * checks that single id before building the object.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class HelpSupportFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    // Stores the two views unchecked; bind is the path that ensures the list exists.
    public HelpSupportFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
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

    // Inflates without a parent, so no container layout params are applied.
    public static HelpSupportFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent gives layout params, and is attached to only when attachToParent is true, in which
    // case it must be non-null.
    public static HelpSupportFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_support_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static HelpSupportFragmentBinding bind(View rootView) {
        View recyclerViewView = rootView.findViewById(R.id.recyclerView);
        if (recyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView");
        }
        // The root must be a RelativeLayout and the child a RecyclerView, or the cast throws
        // ClassCastException.
        return new HelpSupportFragmentBinding((RelativeLayout) rootView, (RecyclerView) recyclerViewView);
    }
}
