/*
 * Binds a RelativeLayout item holding a CustomTextView and an AppCompatImageView. The constructor
 * is private, so instances come only from bind, reached directly or through either inflate
 * overload. The fields are not final, and there is no typed getRootView; the root is reachable
 * only as a View through getRoot.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class HelpSupportListItemsBinding implements ViewBinding {
    // Public and not final, so code holding the binding can reassign it. getRoot, by contrast,
    // always returns the root set at construction, because rootView is private.
    @NonNull
    public CustomTextView helpSupportListTitle;

    @NonNull
    public AppCompatImageView icnRightArrow;

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Private, so the existence checks in bind cannot be skipped by outside callers.
    private HelpSupportListItemsBinding(RelativeLayout rootView, CustomTextView helpSupportListTitle, AppCompatImageView icnRightArrow) {
        this.rootView = rootView;
        this.helpSupportListTitle = helpSupportListTitle;
        this.icnRightArrow = icnRightArrow;
    }

    public static HelpSupportListItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    public static HelpSupportListItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_support_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static HelpSupportListItemsBinding bind(View rootView) {
        View helpSupportListTitleView = rootView.findViewById(R.id.helpSupportListTitle);
        if (helpSupportListTitleView == null) {
            throw new NullPointerException("Missing required view with ID: helpSupportListTitle");
        }
        View icnRightArrowView = rootView.findViewById(R.id.icnRightArrow);
        if (icnRightArrowView == null) {
            throw new NullPointerException("Missing required view with ID: icnRightArrow");
        }
        // The root must be a RelativeLayout and the two children must match their casts, or
        // ClassCastException is thrown.
        return new HelpSupportListItemsBinding((RelativeLayout) rootView, (CustomTextView) helpSupportListTitleView, (AppCompatImageView) icnRightArrowView);
    }
}
