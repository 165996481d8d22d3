/*
 * Inflates tags_list_item and binds a ConstraintLayout and a CheckedTextView found beneath a
 * ConstraintLayout root. bind checks the two ids in order, throws for the first one absent, and
 * casts the results into the fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TagsListItemBinding implements ViewBinding {

    private ConstraintLayout rootView;

    /**
     * Looked up by id, not copied from the root. Since findViewById also tests the root, this
     * holds the root when the root carries the tag_list_item_paren_layout id.
     */
    public ConstraintLayout tagListItemParenLayout;

    public CheckedTextView tagsView;
    

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, either directly or through inflate.
     */
    private TagsListItemBinding(ConstraintLayout rootView, ConstraintLayout tagListItemParenLayout, CheckedTextView tagsView) {
        this.rootView = rootView;
        this.tagListItemParenLayout = tagListItemParenLayout;
        this.tagsView = tagsView;
    }

    public static TagsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters, and attaching is done by addView below. A
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.tags_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TagsListItemBinding bind(View rootView) {
        // This is checked first, so a layout missing both ids reports tag_list_item_paren_layout.
        View tagListItemParenLayoutView = rootView.findViewById(R.id.tag_list_item_paren_layout);
        if (tagListItemParenLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: tag_list_item_paren_layout");
        }
        View tagsViewView = rootView.findViewById(R.id.tagsView);
        if (tagsViewView == null) {
            throw new NullPointerException("Missing required view with ID: tagsView");
        }
        // The cast to CheckedTextView throws ClassCastException if the tagsView id belongs to
        // another view class, and the same applies to the two ConstraintLayout casts.
        return new TagsListItemBinding((ConstraintLayout) rootView, (ConstraintLayout) tagListItemParenLayoutView, (CheckedTextView) tagsViewView);
    }
}
