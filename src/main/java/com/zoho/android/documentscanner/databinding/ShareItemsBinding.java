/*
 * Binds the share_items layout: a LinearLayout root holding an icon and a name. inflate builds the
 * tree. bind looks up both ids, throws on the first absent one, and casts them into final fields.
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

public final class ShareItemsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView shareIcon;

  public final CustomTextView shareName;

  /**
   * Takes the views without null checks; bind performs those checks.
   */
  public ShareItemsBinding(LinearLayout rootView, AppCompatImageView shareIcon,
      CustomTextView shareName) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareName = shareName;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached, with no container layout params.
     */
    public static ShareItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ShareItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ShareItemsBinding bind(View rootView) {
        View shareIconView = rootView.findViewById(R.id.shareIcon);
        if (shareIconView == null) {
            throw new NullPointerException("Missing required view with ID: shareIcon");
        }
        // The id is share_name, with an underscore, so the message uses that spelling rather than
        // the field name shareName.
        View shareNameView = rootView.findViewById(R.id.share_name);
        if (shareNameView == null) {
            throw new NullPointerException("Missing required view with ID: share_name");
        }
        // The root must be a LinearLayout and shareName a CustomTextView, or the cast throws
        // ClassCastException.
        return new ShareItemsBinding((LinearLayout) rootView, (AppCompatImageView) shareIconView, (CustomTextView) shareNameView);
    }
}
