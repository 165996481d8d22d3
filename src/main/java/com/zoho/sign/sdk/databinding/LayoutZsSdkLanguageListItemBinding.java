package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fixed view references for one language list row; every field is final and set once.
 */
public final class LayoutZsSdkLanguageListItemBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout languageContainer;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ShapeableImageView selectionImage;

  /**
   * rootView and languageContainer are separate parameters, so the container need not be the root
   * view.
   */
  public LayoutZsSdkLanguageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout languageContainer, @NonNull TextView languageName,
      @NonNull ShapeableImageView selectionImage) {
    this.rootView = rootView;
    this.languageContainer = languageContainer;
    this.languageName = languageName;
    this.selectionImage = selectionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
