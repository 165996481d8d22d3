package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * One share target: an icon inside a CardView container and a name label, under a ConstraintLayout
 * root.
 */
public final class CloudShareItemsBinding implements Event2 {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final CardView iconContainer;

  @androidx.annotation.NonNull
  public final AppCompatImageView shareIcon;

  @androidx.annotation.NonNull
  public final CustomTextView shareName;

  /**
   * Stores the three views as given, with no checks.
   */
  public CloudShareItemsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CardView iconContainer,
      @androidx.annotation.NonNull AppCompatImageView shareIcon,
      @androidx.annotation.NonNull CustomTextView shareName) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.shareIcon = shareIcon;
    this.shareName = shareName;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
