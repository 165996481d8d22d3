package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a sheet holding only a title and a list. The constructor stores the three views as
 * given without checking them.
 */
public final class BottomSheetZsSdkRecipientLanguageBinding implements Event2 {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recipientLanguageRecyclerView;

  @androidx.annotation.NonNull
  public final MaterialTextView recipientLanguageTitle;

  public BottomSheetZsSdkRecipientLanguageBinding(
      @androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull RecyclerView recipientLanguageRecyclerView,
      @androidx.annotation.NonNull MaterialTextView recipientLanguageTitle) {
    this.rootView = rootView;
    this.recipientLanguageRecyclerView = recipientLanguageRecyclerView;
    this.recipientLanguageTitle = recipientLanguageTitle;
  }

  /**
   * Same object as getRoot, typed as CoordinatorLayout so callers need no cast.
   */
  @androidx.annotation.NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
