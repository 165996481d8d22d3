/*
 * Binds the folder picker layout: a RecyclerView of folders, a CustomTextView named
 * noFoldersLayout and an included toolbar wrapped as an AppToolBarBinding. bind checks three ids
 * and then builds the nested toolbar binding and the instance.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityChooseFolderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppToolBarBinding chooseFolderToolBar;

    public final RecyclerView folderListView;

    public final CustomTextView noFoldersLayout;

    /**
     * Parameter order is root, folderListView, chooseFolderToolBar, noFoldersLayout. This differs
     * from field order, where the toolbar comes first.
     */
    public ActivityChooseFolderBinding(RelativeLayout rootView, RecyclerView folderListView,
            AppToolBarBinding chooseFolderToolBar, CustomTextView noFoldersLayout) {
        this.rootView = rootView;
        this.chooseFolderToolBar = chooseFolderToolBar;
        this.folderListView = folderListView;
        this.noFoldersLayout = noFoldersLayout;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ActivityChooseFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by the explicit addView, and only when attachToParent is true. That case
     * needs a non-null parent.
     */
    public static ActivityChooseFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityChooseFolderBinding bind(View rootView) {
        View folderListViewView = rootView.findViewById(R.id.folderListView);
        if (folderListViewView == null) {
            throw new NullPointerException("Missing required view with ID: folderListView");
        }
        // Only the include's own root is checked here. AppToolBarBinding.bind checks its inner
        // views when the instance is built below, after this method's three checks.
        View chooseFolderToolBarView = rootView.findViewById(R.id.chooseFolderToolBar);
        if (chooseFolderToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: chooseFolderToolBar");
        }
        View noFoldersLayoutView = rootView.findViewById(R.id.noFoldersLayout);
        if (noFoldersLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: noFoldersLayout");
        }
        // noFoldersLayout must be a CustomTextView, not a layout container, or the cast fails.
        return new ActivityChooseFolderBinding((RelativeLayout) rootView, (RecyclerView) folderListViewView, AppToolBarBinding.bind(chooseFolderToolBarView), (CustomTextView) noFoldersLayoutView);
    }
}
