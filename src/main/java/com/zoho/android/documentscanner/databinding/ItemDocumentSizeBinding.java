package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The root is itself a CustomTextView. documentSize is a separate reference, so it may or may not
 * be the root view.
 */
public final class ItemDocumentSizeBinding implements Event2 {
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
}
