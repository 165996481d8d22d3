/*
 * Inflates toolbar_layout and binds a Toolbar found under its AppBarLayout root. The root is
 * stored twice, as rootView and as appBarLayout, and bind throws when the toolbar id is absent.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding implements ViewBinding {
    /**
     * Filled with the root by bind, not found by id, so it equals getRoot.
     */
    public AppBarLayout appBarLayout;


    private AppBarLayout rootView;

    public Toolbar toolbar;


    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind creates instances.
     */
    private ToolbarLayoutBinding(AppBarLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout parameters only, and attaching happens below.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ToolbarLayoutBinding bind(View rootView) {
        // The only lookup. A null result stops bind with a message naming toolbar.
        View toolbarView = rootView.findViewById(R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: toolbar");
        }
        // Both root casts require an AppBarLayout, and the child must be a Toolbar or a
        // ClassCastException is thrown.
        return new ToolbarLayoutBinding((AppBarLayout) rootView, (AppBarLayout) rootView, (Toolbar) toolbarView);
    }
}
