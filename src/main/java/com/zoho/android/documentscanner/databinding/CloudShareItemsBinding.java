/*
 * Binds cloud_share_items, a ConstraintLayout with a CardView iconContainer, an AppCompatImageView
 * shareIcon and a CustomTextView shareName. inflate builds the tree, and bind checks the three ids
 * in order, throwing at the first missing one before casting and storing.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * The root is a ConstraintLayout; bind's cast fails for any other top-level class.
 */
public final class CloudShareItemsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView from AndroidX cardview; bind requires that class or a subclass at iconContainer.
   */
  @androidx.annotation.NonNull
  public final CardView iconContainer;

  @androidx.annotation.NonNull
  public final AppCompatImageView shareIcon;

  @androidx.annotation.NonNull
  public final CustomTextView shareName;

  /**
   * Public and without checks; only bind guarantees the views came from the tree.
   */
  public CloudShareItemsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CardView iconContainer,
      @androidx.annotation.NonNull AppCompatImageView shareIcon,
      @androidx.annotation.NonNull CustomTextView shareName) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.shareIcon = shareIcon;
    this.shareName = shareName;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

    public static CloudShareItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     */
    public static CloudShareItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item's own root for bind, while parent still supplies its
        // LayoutParams.
        View root = inflater.inflate(R.layout.cloud_share_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static CloudShareItemsBinding bind(View rootView) {
        // Only the first missing id is reported, because each check throws before the next lookup.
        View iconContainerView = rootView.findViewById(R.id.iconContainer);
        if (iconContainerView == null) {
            throw new NullPointerException("Missing required view with ID: iconContainer");
        }
        View shareIconView = rootView.findViewById(R.id.shareIcon);
        if (shareIconView == null) {
            throw new NullPointerException("Missing required view with ID: shareIcon");
        }
        // The resource id is share_name, while the field is shareName.
        View shareNameView = rootView.findViewById(R.id.share_name);
        if (shareNameView == null) {
            throw new NullPointerException("Missing required view with ID: share_name");
        }
        // A view of the wrong class at any id throws ClassCastException here, after all lookups
        // have succeeded.
        return new CloudShareItemsBinding((ConstraintLayout) rootView, (CardView) iconContainerView, (AppCompatImageView) shareIconView, (CustomTextView) shareNameView);
    }
}
