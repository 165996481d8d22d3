package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fixed view references for the toast layout: a logo image and its text.
 */
public final class LayoutZsSdkToastBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final MaterialTextView toastText;

  public LayoutZsSdkToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView appLogo, @NonNull MaterialTextView toastText) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
