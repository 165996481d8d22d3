package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSignSdkActionTypeItemBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final LinearLayout actionTypeImageContainer;

  public final ShapeableImageView actionTypeImageView;

  public final MaterialTextView actionTypeName;

  public final ConstraintLayout folderItemContainer;

  public final ShapeableImageView selectedImg;

  /**
   * Parameter order differs from field order. The first argument is the image container and the
   * second is the root, so positional calls must follow this signature, not the field list.
   */
  public LayoutSignSdkActionTypeItemBinding(LinearLayout actionTypeImageContainer,
      ConstraintLayout rootView, ConstraintLayout folderItemContainer,
      ShapeableImageView actionTypeImageView, ShapeableImageView selectedImg,
      MaterialTextView actionTypeName) {
    this.rootView = rootView;
    this.actionTypeImageContainer = actionTypeImageContainer;
    this.actionTypeImageView = actionTypeImageView;
    this.actionTypeName = actionTypeName;
    this.folderItemContainer = folderItemContainer;
    this.selectedImg = selectedImg;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
