/*
 * Binds the fragment_cloud layout's file list and toolbar to fields. inflate creates the tree and
 * passes it to bind, which checks file_recycler and then toolBar. bind throws on the first one
 * absent, then casts both and calls the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCloudBinding implements ViewBinding {
    /**
     * The fields are not final, so code holding the binding can replace them after construction.
     */
    public RecyclerView fileRecycler;
    private RelativeLayout rootView;
    /**
     * A direct androidx Toolbar cast, not a nested toolbar binding, so the toolBar id here must
     * name the Toolbar widget itself.
     */
    public Toolbar toolBar;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which always checks both ids first.
     */
    private FragmentCloudBinding(RelativeLayout rootView, RecyclerView fileRecycler, Toolbar toolBar) {
        this.rootView = rootView;
        this.fileRecycler = fileRecycler;
        this.toolBar = toolBar;
    }

    public static FragmentCloudBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true parent must be non-null, since addView is called on it directly
     * after the unattached inflate.
     */
    public static FragmentCloudBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentCloudBinding bind(View rootView) {
        View fileRecyclerView = rootView.findViewById(R.id.file_recycler);
        if (fileRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: file_recycler");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // The root must be a RelativeLayout and the two matches must be RecyclerView and Toolbar,
        // or the casts throw ClassCastException.
        return new FragmentCloudBinding((RelativeLayout) rootView, (RecyclerView) fileRecyclerView, (Toolbar) toolBarView);
    }
}
