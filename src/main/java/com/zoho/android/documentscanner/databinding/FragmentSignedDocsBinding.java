package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the signed documents screen. emptySignedDocLayout and rvSignedDocs are separate
 * views held at the same time, so the empty state and the list can be shown or hidden
 * independently.
 */
public final class FragmentSignedDocsBinding implements Event2 {
    private final CoordinatorLayout rootView;
    public final RelativeLayout emptySignedDocLayout;
    public final CustomTextView noSignedDocumentTv;
    public final RecyclerView rvSignedDocs;

    public FragmentSignedDocsBinding(CoordinatorLayout rootView, RelativeLayout emptySignedDocLayout, CustomTextView noSignedDocumentTv, RecyclerView rvSignedDocs) {
        this.rootView = rootView;
        this.emptySignedDocLayout = emptySignedDocLayout;
        this.noSignedDocumentTv = noSignedDocumentTv;
        this.rvSignedDocs = rvSignedDocs;
    }

    /**
     * Returns the same object as getRoot, typed as CoordinatorLayout.
     */
    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
