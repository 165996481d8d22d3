/*
 * Inflates tags_nav_list_item and binds a header text and a ChipGroup beneath its ConstraintLayout
 * root. bind looks up header and then tagCollection, throws naming the first one absent, and casts
 * both into final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class TagsNavListItemBinding implements ViewBinding {
    public final CustomTextView header;
    private final ConstraintLayout rootView;
    public final ChipGroup tagCollection;

    /**
     * Public constructor that stores its arguments without null or type checks. bind is the
     * validating path.
     */
    public TagsNavListItemBinding(ConstraintLayout rootView, CustomTextView header, ChipGroup tagCollection) {
        this.rootView = rootView;
        this.header = header;
        this.tagCollection = tagCollection;
    }

    /**
     * Returns the root already typed as ConstraintLayout, while getRoot returns the same object as
     * a View.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TagsNavListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagsNavListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.tags_nav_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TagsNavListItemBinding bind(View rootView) {
        // header is searched first, so when both ids are absent the exception names header and
        // tagCollection is never searched.
        View headerView = rootView.findViewById(R.id.header);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: header");
        }
        View tagCollectionView = rootView.findViewById(R.id.tagCollection);
        if (tagCollectionView == null) {
            throw new NullPointerException("Missing required view with ID: tagCollection");
        }
        // The casts throw ClassCastException when the root is not a ConstraintLayout or a child
        // has another class, for example tagCollection not being a ChipGroup.
        return new TagsNavListItemBinding((ConstraintLayout) rootView, (CustomTextView) headerView, (ChipGroup) tagCollectionView);
    }
}
