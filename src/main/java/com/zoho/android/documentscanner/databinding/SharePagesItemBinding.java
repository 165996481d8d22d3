/*
 * Binds the share_pages_item layout, a LinearLayout root that holds a FrameLayout and a
 * ResizableImageView. inflate builds the tree, and bind looks up those two ids and throws on the
 * first absent one. The root fills both rootView and resizeContainer.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.utils.ResizableImageView;

public final class SharePagesItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout paperContainer;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  public final LinearLayout resizeContainer;

  /**
   * Must be the app's ResizableImageView class under the resizeImage id, or the cast in bind
   * throws.
   */
  public final ResizableImageView resizeImage;

  /**
   * Takes the references without checks; bind passes the root twice.
   */
  public SharePagesItemBinding(LinearLayout rootView,
      FrameLayout paperContainer, LinearLayout resizeContainer,
      ResizableImageView resizeImage) {
    this.rootView = rootView;
    this.paperContainer = paperContainer;
    this.resizeContainer = resizeContainer;
    this.resizeImage = resizeImage;
  }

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
    public static SharePagesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SharePagesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_pages_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SharePagesItemBinding bind(View rootView) {
        // The id is paper_container, with an underscore, as the message shows. It is checked
        // before resizeImage.
        View paperContainerView = rootView.findViewById(R.id.paper_container);
        if (paperContainerView == null) {
            throw new NullPointerException("Missing required view with ID: paper_container");
        }
        View resizeImageView = rootView.findViewById(R.id.resizeImage);
        if (resizeImageView == null) {
            throw new NullPointerException("Missing required view with ID: resizeImage");
        }
        // The root is cast twice to LinearLayout, so a root of any other type throws
        // ClassCastException.
        return new SharePagesItemBinding((LinearLayout) rootView, (FrameLayout) paperContainerView, (LinearLayout) rootView, (ResizableImageView) resizeImageView);
    }
}
