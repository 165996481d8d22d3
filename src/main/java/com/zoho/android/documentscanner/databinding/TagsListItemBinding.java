package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One tag row with a checkable text view; its fields are not final.
 */
public final class TagsListItemBinding implements Event2 {

    private ConstraintLayout rootView;

    public ConstraintLayout tagListItemParenLayout;

    public CheckedTextView tagsView;
    

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
