package com.zoho.sign.sdk.databinding;

import viewbinding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root, image and name views of a field list row. getRootView() and getRoot() return the
 * same object.
 */
public final class LayoutZsSdkFieldsListItemBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView fieldImage;

  @NonNull
  public final MaterialTextView fieldName;

  public LayoutZsSdkFieldsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView fieldImage, @NonNull MaterialTextView fieldName) {
    this.rootView = rootView;
    this.fieldImage = fieldImage;
    this.fieldName = fieldName;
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
