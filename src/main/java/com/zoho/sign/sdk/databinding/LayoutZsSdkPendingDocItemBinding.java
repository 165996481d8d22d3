package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fixed view references for one pending document card row; every field is final and set once.
 */
public final class LayoutZsSdkPendingDocItemBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nysCardParentContainer;

  @NonNull
  public final MaterialCardView nysCardView;

  @NonNull
  public final ShapeableImageView nysDocumentImage;

  @NonNull
  public final MaterialTextView nysRequestName;

  public LayoutZsSdkPendingDocItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nysCardParentContainer, @NonNull MaterialCardView nysCardView,
      @NonNull ShapeableImageView nysDocumentImage, @NonNull MaterialTextView nysRequestName) {
    this.rootView = rootView;
    this.nysCardParentContainer = nysCardParentContainer;
    this.nysCardView = nysCardView;
    this.nysDocumentImage = nysDocumentImage;
    this.nysRequestName = nysRequestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
