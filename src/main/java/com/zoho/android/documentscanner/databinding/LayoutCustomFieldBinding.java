package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Name and value text views for one custom field, under a LinearLayout root.
 */
public final class LayoutCustomFieldBinding implements Event2 {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    public CustomTextView customFieldName;

    @NonNull
    public CustomTextView customFieldValue;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
