/*
 * Inflates the tagged-documents layout and binds its ConstraintLayout root, an empty-state
 * RelativeLayout and a RecyclerView. inflate builds the tree and calls bind, which looks up both
 * ids, throws on the first one missing, casts them and stores them in final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTaggedDocsBinding implements ViewBinding {
    /**
     * getRootView returns this as a ConstraintLayout, and getRoot returns it as a View.
     */
    private final ConstraintLayout rootView;
    /**
     * The empty-state container and the list are held side by side; no visibility is set here, so
     * the caller decides which one shows.
     */
    public final RelativeLayout emptyTaggedDocLayout;
    public final RecyclerView rvTaggedDocs;

    public FragmentTaggedDocsBinding(ConstraintLayout rootView, RelativeLayout emptyTaggedDocLayout, RecyclerView rvTaggedDocs) {
        this.rootView = rootView;
        this.emptyTaggedDocLayout = emptyTaggedDocLayout;
        this.rvTaggedDocs = rvTaggedDocs;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentTaggedDocsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes LayoutParams during inflation; attaching needs a non-null parent when
     * attachToParent is true.
     */
    public static FragmentTaggedDocsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tagged_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentTaggedDocsBinding bind(View rootView) {
        // emptyTaggedDocLayout is checked before rvTaggedDocs, so if both are missing the message
        // names emptyTaggedDocLayout.
        View emptyTaggedDocLayoutView = rootView.findViewById(R.id.emptyTaggedDocLayout);
        if (emptyTaggedDocLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: emptyTaggedDocLayout");
        }
        View rvTaggedDocsView = rootView.findViewById(R.id.rvTaggedDocs);
        if (rvTaggedDocsView == null) {
            throw new NullPointerException("Missing required view with ID: rvTaggedDocs");
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
        // lookups succeed.
        return new FragmentTaggedDocsBinding((ConstraintLayout) rootView, (RelativeLayout) emptyTaggedDocLayoutView, (RecyclerView) rvTaggedDocsView);
    }
}
