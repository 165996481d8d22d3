package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the tagged documents screen. The empty-state layout and the list are separate views
 * that can be shown or hidden independently.
 */
public final class FragmentTaggedDocsBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final RelativeLayout emptyTaggedDocLayout;
    public final RecyclerView rvTaggedDocs;

    public FragmentTaggedDocsBinding(ConstraintLayout rootView, RelativeLayout emptyTaggedDocLayout, RecyclerView rvTaggedDocs) {
        this.rootView = rootView;
        this.emptyTaggedDocLayout = emptyTaggedDocLayout;
        this.rvTaggedDocs = rvTaggedDocs;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
