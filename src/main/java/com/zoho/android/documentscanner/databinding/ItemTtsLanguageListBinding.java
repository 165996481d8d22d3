/*
 * Binds the item_tts_language_list layout: a LinearLayout root with an AppCompatImageView and a
 * CustomTextView. bind checks listItemSelected and then listItemTitle and throws at the first one
 * absent. It passes the root twice, so rootView and langListItemParent are the same object.
 * inflate builds the tree and always ends in bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ItemTtsLanguageListBinding implements ViewBinding {
    /**
     * Always the root itself; bind does not look it up by id.
     */
    public final LinearLayout langListItemParent;
    public final AppCompatImageView listItemSelected;
    public final CustomTextView listItemTitle;
    private final LinearLayout rootView;

    public ItemTtsLanguageListBinding(LinearLayout rootView, LinearLayout langListItemParent, AppCompatImageView listItemSelected, CustomTextView listItemTitle) {
        this.rootView = rootView;
        this.langListItemParent = langListItemParent;
        this.listItemSelected = listItemSelected;
        this.listItemTitle = listItemTitle;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemTtsLanguageListBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemTtsLanguageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent guides layout params only; addView below attaches when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tts_language_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemTtsLanguageListBinding bind(View rootView) {
        View listItemSelectedView = rootView.findViewById(R.id.listItemSelected);
        if (listItemSelectedView == null) {
            throw new NullPointerException("Missing required view with ID: listItemSelected");
        }
        View listItemTitleView = rootView.findViewById(R.id.listItemTitle);
        if (listItemTitleView == null) {
            throw new NullPointerException("Missing required view with ID: listItemTitle");
        }
        // The root is cast to LinearLayout for both of its roles; a different root type throws
        // ClassCastException.
        return new ItemTtsLanguageListBinding((LinearLayout) rootView, (LinearLayout) rootView, (AppCompatImageView) listItemSelectedView, (CustomTextView) listItemTitleView);
    }
}
