/*
 * Inflates list_item_category, whose root is a single CustomTextView, and exposes that view both
 * as the root and as categoryTextView.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ListItemCategoryBinding implements ViewBinding {
    @NonNull
    private final CustomTextView rootView;

    /**
     * The same object as rootView, so writing text to it changes the root view itself.
     */
    @NonNull
    public final CustomTextView categoryTextView;

    public ListItemCategoryBinding(@NonNull CustomTextView rootView,
            @NonNull CustomTextView categoryTextView) {
        this.rootView = rootView;
        this.categoryTextView = categoryTextView;
    }

    @NonNull
    public CustomTextView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach.
     */
    public static ListItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to the parent before bind, so the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.list_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ListItemCategoryBinding bind(View rootView) {
        // No ids are looked up. The root is cast twice to the same CustomTextView, and a root of
        // another type throws ClassCastException.
        return new ListItemCategoryBinding((CustomTextView) rootView, (CustomTextView) rootView);
    }
}
