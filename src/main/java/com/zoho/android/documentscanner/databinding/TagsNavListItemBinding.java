package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Navigation list entry pairing a header text with a chip group of tags. All references are fixed
 * at construction.
 */
public final class TagsNavListItemBinding implements Event2 {
    public final CustomTextView header;
    private final ConstraintLayout rootView;
    public final ChipGroup tagCollection;

    public TagsNavListItemBinding(ConstraintLayout rootView, CustomTextView header, ChipGroup tagCollection) {
        this.rootView = rootView;
        this.header = header;
        this.tagCollection = tagCollection;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
