/*
 * Inflates tag_view_layout and binds a delete RelativeLayout, an edit field and a text field under
 * its ConstraintLayout root. bind checks deleteTag, tagEdit and tag_text in that order and throws
 * for the first one absent, so a binding exists only when all three were found.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class TagViewLayoutBinding implements ViewBinding {
    public final RelativeLayout deleteTag;
    private final ConstraintLayout rootView;
    public final CustomEditText tagEdit;
    public final CustomTextView tagText;

    /**
     * Public and unchecked, so a caller building one directly is responsible for passing non-null
     * views of these classes.
     */
    public TagViewLayoutBinding(ConstraintLayout rootView, RelativeLayout deleteTag, CustomEditText tagEdit, CustomTextView tagText) {
        this.rootView = rootView;
        this.deleteTag = deleteTag;
        this.tagEdit = tagEdit;
        this.tagText = tagText;
    }

    /**
     * Typed form of getRoot, returning the ConstraintLayout without a cast.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TagViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters, and the addView below performs the attach. A
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.tag_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TagViewLayoutBinding bind(View rootView) {
        View deleteTagView = rootView.findViewById(R.id.deleteTag);
        if (deleteTagView == null) {
            throw new NullPointerException("Missing required view with ID: deleteTag");
        }
        View tagEditView = rootView.findViewById(R.id.tagEdit);
        if (tagEditView == null) {
            throw new NullPointerException("Missing required view with ID: tagEdit");
        }
        // The id is spelled tag_text while the field is tagText, and a missing view is reported
        // under tag_text.
        View tagTextView = rootView.findViewById(R.id.tag_text);
        if (tagTextView == null) {
            throw new NullPointerException("Missing required view with ID: tag_text");
        }
        // The root cast requires a ConstraintLayout. A view under any of the three ids with a
        // different class throws ClassCastException here, after all null checks have passed.
        return new TagViewLayoutBinding((ConstraintLayout) rootView, (RelativeLayout) deleteTagView, (CustomEditText) tagEditView, (CustomTextView) tagTextView);
    }
}
