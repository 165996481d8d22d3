package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds one feature row: a tick image beside the feature name. Both are final and set at
 * construction.
 */
public final class FeatureItemBinding implements Event2 {
  private final LinearLayout rootView;

  public final AppCompatImageView featureTickImage;

  public final CustomTextView tvFeatureName;

  public FeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView featureTickImage, @NonNull CustomTextView tvFeatureName) {
    this.rootView = rootView;
    this.featureTickImage = featureTickImage;
    this.tvFeatureName = tvFeatureName;
  }

  /**
   * Returns the root as a LinearLayout. getRoot returns the same object as a View.
   */
  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
