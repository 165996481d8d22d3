package com.zoho.sign.sdk.databinding;

import viewbinding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkKbaOptionsBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView kbaOptionSelectButton;

  @NonNull
  public final MaterialTextView kbaOptionTextView;

  @NonNull
  public final ConstraintLayout kbaOptionsParentView;

  /**
   * The parameter order differs from the field order. The parent view comes before the select
   * button and the text view.
   */
  public LayoutZsSdkKbaOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout kbaOptionsParentView,
      @NonNull ShapeableImageView kbaOptionSelectButton,
      @NonNull MaterialTextView kbaOptionTextView) {
    this.rootView = rootView;
    this.kbaOptionSelectButton = kbaOptionSelectButton;
    this.kbaOptionTextView = kbaOptionTextView;
    this.kbaOptionsParentView = kbaOptionsParentView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
