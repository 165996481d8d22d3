/*
 * Inflates subscription_info_layout and binds two RelativeLayouts and a Toolbar found beneath its
 * RelativeLayout root. The three lookups in bind run in a fixed order and stop at the first absent
 * id. After that, every found view is cast to its field type.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public final class SubscriptionInfoLayoutBinding implements ViewBinding {
    /**
     * Looked up by id rather than taken from the root. findViewById also matches the root itself,
     * so this may be the root if the root carries the parentLayout id.
     */
    public RelativeLayout parentLayout;

    private RelativeLayout rootView;

    public RelativeLayout subsInfoParentLayout;

    public Toolbar subsInfoToolBar;



    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so the only way to build one is bind, reached directly or through inflate.
     */
    private SubscriptionInfoLayoutBinding(RelativeLayout rootView, RelativeLayout parentLayout, RelativeLayout subsInfoParentLayout, Toolbar subsInfoToolBar) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.subsInfoParentLayout = subsInfoParentLayout;
        this.subsInfoToolBar = subsInfoToolBar;
    }

    public static SubscriptionInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.subscription_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SubscriptionInfoLayoutBinding bind(View rootView) {
        // If both parentLayout and subsInfoToolBar are absent, only parentLayout appears in the
        // message, because this check runs first.
        View parentLayoutView = rootView.findViewById(R.id.parentLayout);
        if (parentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: parentLayout");
        }
        View subsInfoParentLayoutView = rootView.findViewById(R.id.subsInfoParentLayout);
        if (subsInfoParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: subsInfoParentLayout");
        }
        View subsInfoToolBarView = rootView.findViewById(R.id.subsInfoToolBar);
        if (subsInfoToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: subsInfoToolBar");
        }
        // The root cast throws ClassCastException unless the given view is a RelativeLayout. The
        // same happens for any child whose class does not match its field.
        return new SubscriptionInfoLayoutBinding((RelativeLayout) rootView, (RelativeLayout) parentLayoutView, (RelativeLayout) subsInfoParentLayoutView, (Toolbar) subsInfoToolBarView);
    }
}
