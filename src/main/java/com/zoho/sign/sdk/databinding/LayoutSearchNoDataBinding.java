package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the empty search result views: container, image and message text. This class has no
 * getRootView, so the root is available only as a View through getRoot.
 */
public final class LayoutSearchNoDataBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final ConstraintLayout noSearchResultContainer;

  public final ShapeableImageView noSearchResultIV;

  public final MaterialTextView noSearchResultMessageTV;

  public LayoutSearchNoDataBinding(ConstraintLayout rootView,
      ConstraintLayout noSearchResultContainer, ShapeableImageView noSearchResultIV,
      MaterialTextView noSearchResultMessageTV) {
    this.rootView = rootView;
    this.noSearchResultContainer = noSearchResultContainer;
    this.noSearchResultIV = noSearchResultIV;
    this.noSearchResultMessageTV = noSearchResultMessageTV;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
