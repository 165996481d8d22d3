package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The root is itself a CustomTextView. categoryTextView is passed separately and may be that same
 * view.
 */
public final class ListItemCategoryBinding implements Event2 {
    @NonNull
    private final CustomTextView rootView;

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
}
