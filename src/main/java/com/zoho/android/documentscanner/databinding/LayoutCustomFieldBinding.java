/*
 * Inflates layout_custom_field and binds its LinearLayout root with two CustomTextView children,
 * customFieldName and customFieldValue. Both inflate overloads call bind. bind checks the two ids
 * in that order and passes the views to the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutCustomFieldBinding implements ViewBinding {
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

    private LayoutCustomFieldBinding(LinearLayout rootView, CustomTextView customFieldName, CustomTextView customFieldValue) {
        this.rootView = rootView;
        this.customFieldName = customFieldName;
        this.customFieldValue = customFieldValue;
    }

    /**
     * No parent and false: the root gets no parent layout params and is returned detached.
     */
    public static LayoutCustomFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching,
        // when asked for, is a separate addView that runs before binding.
        View root = inflater.inflate(R.layout.layout_custom_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutCustomFieldBinding bind(View rootView) {
        // Checked first, so when both ids are absent the message names customFieldName.
        View customFieldNameView = rootView.findViewById(R.id.customFieldName);
        if (customFieldNameView == null) {
            throw new NullPointerException("Missing required view with ID: customFieldName");
        }
        View customFieldValueView = rootView.findViewById(R.id.customFieldValue);
        if (customFieldValueView == null) {
            throw new NullPointerException("Missing required view with ID: customFieldValue");
        }
        // The casts throw ClassCastException if the root is not a LinearLayout or if either child
        // is not a CustomTextView.
        return new LayoutCustomFieldBinding((LinearLayout) rootView, (CustomTextView) customFieldNameView, (CustomTextView) customFieldValueView);
    }
}
