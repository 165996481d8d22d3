/*
 * Wraps the item_document_size layout, whose root is itself the CustomTextView exposed as
 * documentSize. bind performs no id lookup: it casts the given root and stores it in both fields,
 * so rootView and documentSize are the same object.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ItemDocumentSizeBinding implements ViewBinding {
    public final CustomTextView documentSize;
    private final CustomTextView rootView;

    public ItemDocumentSizeBinding(CustomTextView rootView, CustomTextView documentSize) {
        this.rootView = rootView;
        this.documentSize = documentSize;
    }

    public final CustomTextView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDocumentSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDocumentSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; addView below attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_document_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemDocumentSizeBinding bind(View rootView) {
        // No id is searched, so the only failure is a ClassCastException when the root is not a
        // CustomTextView.
        return new ItemDocumentSizeBinding((CustomTextView) rootView, (CustomTextView) rootView);
    }
}
