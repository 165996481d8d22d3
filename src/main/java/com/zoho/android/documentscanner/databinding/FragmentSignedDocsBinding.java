/*
 * Inflates the signed-documents layout and binds its CoordinatorLayout root, a RelativeLayout, a
 * CustomTextView and a RecyclerView. inflate produces the tree and hands it to bind, which looks
 * up the three ids, throws on the first one missing, casts them and stores them in final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentSignedDocsBinding implements ViewBinding {
    /**
     * getRootView returns this as a CoordinatorLayout, and getRoot returns it as a View.
     */
    private final CoordinatorLayout rootView;
    /**
     * The empty-state container, its label and the list are held side by side; the binding changes
     * no visibility, so switching between the empty view and the list is up to the caller.
     */
    public final RelativeLayout emptySignedDocLayout;
    public final CustomTextView noSignedDocumentTv;
    public final RecyclerView rvSignedDocs;

    public FragmentSignedDocsBinding(CoordinatorLayout rootView, RelativeLayout emptySignedDocLayout, CustomTextView noSignedDocumentTv, RecyclerView rvSignedDocs) {
        this.rootView = rootView;
        this.emptySignedDocLayout = emptySignedDocLayout;
        this.noSignedDocumentTv = noSignedDocumentTv;
        this.rvSignedDocs = rvSignedDocs;
    }

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSignedDocsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams; attaching happens in the addView below and requires a
     * non-null parent when attachToParent is true.
     */
    public static FragmentSignedDocsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_signed_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentSignedDocsBinding bind(View rootView) {
        // The checks run in the order emptySignedDocLayout, noSignedDocumentTv, rvSignedDocs, and
        // the first absent id is the one named.
        View emptySignedDocLayoutView = rootView.findViewById(R.id.emptySignedDocLayout);
        if (emptySignedDocLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: emptySignedDocLayout");
        }
        View noSignedDocumentTvView = rootView.findViewById(R.id.noSignedDocumentTv);
        if (noSignedDocumentTvView == null) {
            throw new NullPointerException("Missing required view with ID: noSignedDocumentTv");
        }
        View rvSignedDocsView = rootView.findViewById(R.id.rvSignedDocs);
        if (rvSignedDocsView == null) {
            throw new NullPointerException("Missing required view with ID: rvSignedDocs");
        }
        // Casts the root to CoordinatorLayout, so a layout with a different root type throws
        // ClassCastException once all three ids are found.
        return new FragmentSignedDocsBinding((CoordinatorLayout) rootView, (RelativeLayout) emptySignedDocLayoutView, (CustomTextView) noSignedDocumentTvView, (RecyclerView) rvSignedDocsView);
    }
}
