package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the fields-list sheet: just a list and its title, both set once.
 */
public final class BottomSheetZsSdkFieldsListBinding implements Event2 {
    private final ConstraintLayout rootView;
    public final RecyclerView fieldsListRecyclerview;
    public final MaterialTextView fieldsListTitle;

    public BottomSheetZsSdkFieldsListBinding(ConstraintLayout rootView, RecyclerView recyclerView, MaterialTextView title) {
        this.rootView = rootView;
        this.fieldsListRecyclerview = recyclerView;
        this.fieldsListTitle = title;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Returns the root as a View. It is the same instance as getRootView.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
