/*
 * Holds the fragment_cloud_service layout's toolbar and file list. inflate builds the tree and
 * passes it to bind. bind checks cloudServiceToolBar, then file_recycler, and throws for the first
 * one absent. It wraps the toolbar view in an AppToolBarBinding and casts the root and list before
 * constructing the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCloudServiceBinding implements ViewBinding {
    /**
     * A nested binding, not a view; its widgets come from AppToolBarBinding.bind applied to the
     * view found under cloudServiceToolBar.
     */
    public final AppToolBarBinding cloudServiceToolBar;
    public final RecyclerView fileRecycler;
    private final RelativeLayout rootView;

    public FragmentCloudServiceBinding(RelativeLayout rootView, AppToolBarBinding cloudServiceToolBar, RecyclerView fileRecycler) {
        this.rootView = rootView;
        this.cloudServiceToolBar = cloudServiceToolBar;
        this.fileRecycler = fileRecycler;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentCloudServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflating without attaching keeps the
     * returned view the layout root that bind expects.
     */
    public static FragmentCloudServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cloud_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentCloudServiceBinding bind(View rootView) {
        // Order matters only for the message: with both ids absent, the exception names
        // cloudServiceToolBar.
        View cloudServiceToolBarView = rootView.findViewById(R.id.cloudServiceToolBar);
        if (cloudServiceToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: cloudServiceToolBar");
        }
        View fileRecyclerView = rootView.findViewById(R.id.file_recycler);
        if (fileRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: file_recycler");
        }
        // The toolbar binding is created while this constructor's arguments are evaluated, after
        // both lookups have passed.
        return new FragmentCloudServiceBinding((RelativeLayout) rootView, AppToolBarBinding.bind(cloudServiceToolBarView), (RecyclerView) fileRecyclerView);
    }
}
