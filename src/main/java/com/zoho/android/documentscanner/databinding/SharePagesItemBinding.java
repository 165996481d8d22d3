package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.utils.ResizableImageView;

/**
 * One page item with a paper frame, a resize container and a ResizableImageView.
 */
public final class SharePagesItemBinding implements Event2 {
  private final LinearLayout rootView;

  public final FrameLayout paperContainer;

  public final LinearLayout resizeContainer;

  public final ResizableImageView resizeImage;

  /**
   * rootView and resizeContainer are both LinearLayout. The first one passed becomes the root, so
   * keep this order.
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
}
