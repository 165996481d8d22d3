/*
 * Binds the activity_folder_content layout: a RelativeLayout root holding a FrameLayout container
 * and a view with id appToolBar. That view is wrapped in a nested AppToolBarBinding. inflate
 * creates the tree, optionally attaches it, and calls bind, which checks both ids before building
 * anything.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityFolderContentBinding implements ViewBinding {
    /**
     * A nested binding rather than a single view; the toolbar's widgets are reached through its
     * own fields.
     */
    public final AppToolBarBinding appToolBar;
    public final FrameLayout folderContentContainer;
    private final RelativeLayout rootView;

    /**
     * The parameter order is container, root, then toolbar binding, which differs from the field
     * order. bind follows this order, so a direct caller must too.
     */
    public ActivityFolderContentBinding(FrameLayout folderContentContainer, RelativeLayout rootView, AppToolBarBinding appToolBar) {
        this.rootView = rootView;
        this.appToolBar = appToolBar;
        this.folderContentContainer = folderContentContainer;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityFolderContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both modes. attachToParent true with a null
     * parent throws NullPointerException.
     */
    public static ActivityFolderContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_folder_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityFolderContentBinding bind(View rootView) {
        View folderContentContainerView = rootView.findViewById(R.id.folderContentContainer);
        if (folderContentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: folderContentContainer");
        }
        View appToolBarView = rootView.findViewById(R.id.appToolBar);
        if (appToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: appToolBar");
        }
        // AppToolBarBinding.bind gets the view found under appToolBar and runs only after both
        // null checks pass. Any exception it throws passes straight out of this bind.
        return new ActivityFolderContentBinding((FrameLayout) folderContentContainerView, (RelativeLayout) rootView, AppToolBarBinding.bind(appToolBarView));
    }
}
