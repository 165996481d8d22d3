package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds one attachment row: file name, file size, a thumbnail inside a card, and a delete button.
 * All references are final and assigned once below.
 */
public final class FeedbackAttachmentItemNewBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final CustomTextView attachmentFileName;

  public final CustomTextView attachmentFileSize;

  public final AppCompatImageView attachmentImage;

  public final CardView attachmentImageCard;

  public final AppCompatImageView deleteAttachmentBtn;

  /**
   * Arguments are matched by position only. The name and size are both CustomTextView, and the
   * image and delete button are both AppCompatImageView. Swapping either pair still compiles but
   * binds the wrong view.
   */
  public FeedbackAttachmentItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView attachmentFileName, @NonNull CustomTextView attachmentFileSize,
      @NonNull AppCompatImageView attachmentImage, @NonNull CardView attachmentImageCard,
      @NonNull AppCompatImageView deleteAttachmentBtn) {
    this.rootView = rootView;
    this.attachmentFileName = attachmentFileName;
    this.attachmentFileSize = attachmentFileSize;
    this.attachmentImage = attachmentImage;
    this.attachmentImageCard = attachmentImageCard;
    this.deleteAttachmentBtn = deleteAttachmentBtn;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
