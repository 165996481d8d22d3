package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds an attachment thumbnail and its delete button. Both fields stay reassignable.
 */
public final class FeedbackAttachmentItemBinding implements Event2 {
  private ConstraintLayout rootView;

  public AppCompatImageView attachedImage;

  public AppCompatImageView deleteAttachmentBtn;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
