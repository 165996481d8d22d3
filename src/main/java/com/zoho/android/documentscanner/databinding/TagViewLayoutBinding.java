package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for a tag view that holds both a display text and an edit field, plus a delete control.
 */
public final class TagViewLayoutBinding implements Event2 {
    public final RelativeLayout deleteTag;
    private final ConstraintLayout rootView;
    public final CustomEditText tagEdit;
    public final CustomTextView tagText;

    /**
     * The root must be the ConstraintLayout. The children follow in alphabetical order of field
     * name.
     */
    public TagViewLayoutBinding(ConstraintLayout rootView, RelativeLayout deleteTag, CustomEditText tagEdit, CustomTextView tagText) {
        this.rootView = rootView;
        this.deleteTag = deleteTag;
        this.tagEdit = tagEdit;
        this.tagText = tagText;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
