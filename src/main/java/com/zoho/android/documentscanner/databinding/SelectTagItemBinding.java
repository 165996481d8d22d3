/*
 * Binds the select_tag_item layout, whose LinearLayout root holds a selection icon and a title.
 * inflate builds the tree, and bind looks up the two child ids and throws on the first absent one.
 * bind reuses the root for tagListItemParent, so the holder reaches three distinct views through
 * four fields.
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

public final class SelectTagItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView tagItemSelected;

  /**
   * Holds the same object as rootView. bind assigns the root here and makes no lookup for this
   * field.
   */
  public final LinearLayout tagListItemParent;

  public final CustomTextView tagTitle;

  /**
   * Parameter order (tagListItemParent before tagItemSelected) differs from the field order; bind
   * follows this parameter order.
   */
  public SelectTagItemBinding(LinearLayout rootView,
      LinearLayout tagListItemParent, AppCompatImageView tagItemSelected,
      CustomTextView tagTitle) {
    this.rootView = rootView;
    this.tagItemSelected = tagItemSelected;
    this.tagListItemParent = tagListItemParent;
    this.tagTitle = tagTitle;
  }

  /**
   * Same object as getRoot and as tagListItemParent, typed as LinearLayout.
   */
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the item is detached and has no container layout params.
     */
    public static SelectTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SelectTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SelectTagItemBinding bind(View rootView) {
        View tagItemSelectedView = rootView.findViewById(R.id.tagItemSelected);
        if (tagItemSelectedView == null) {
            throw new NullPointerException("Missing required view with ID: tagItemSelected");
        }
        View tagTitleView = rootView.findViewById(R.id.tagTitle);
        if (tagTitleView == null) {
            throw new NullPointerException("Missing required view with ID: tagTitle");
        }
        // The root is cast twice to LinearLayout, for rootView and tagListItemParent, so a root of
        // any other type throws ClassCastException.
        return new SelectTagItemBinding((LinearLayout) rootView, (LinearLayout) rootView, (AppCompatImageView) tagItemSelectedView, (CustomTextView) tagTitleView);
    }
}
