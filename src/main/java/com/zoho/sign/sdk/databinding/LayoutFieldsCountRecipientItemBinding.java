package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds direct references to the views of one recipient row that shows a field count. Nothing is
 * looked up here; every view is passed in by the caller and stays fixed.
 */
public final class LayoutFieldsCountRecipientItemBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final ConstraintLayout fieldsCountRecipientItemContainer;

  public final MaterialTextView fieldsCountText;

  public final MaterialTextView recipientAction;

  public final LinearLayout recipientActionContainer;

  public final MaterialTextView recipientName;

  public final ShapeableImageView recipientNameImage;

  public final ShapeableImageView recipientPlaceHolderImageView;

  public LayoutFieldsCountRecipientItemBinding(ConstraintLayout rootView,
      ConstraintLayout fieldsCountRecipientItemContainer,
      MaterialTextView fieldsCountText, MaterialTextView recipientAction,
      LinearLayout recipientActionContainer, MaterialTextView recipientName,
      ShapeableImageView recipientNameImage,
      ShapeableImageView recipientPlaceHolderImageView) {
    this.rootView = rootView;
    this.fieldsCountRecipientItemContainer = fieldsCountRecipientItemContainer;
    this.fieldsCountText = fieldsCountText;
    this.recipientAction = recipientAction;
    this.recipientActionContainer = recipientActionContainer;
    this.recipientName = recipientName;
    this.recipientNameImage = recipientNameImage;
    this.recipientPlaceHolderImageView = recipientPlaceHolderImageView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
