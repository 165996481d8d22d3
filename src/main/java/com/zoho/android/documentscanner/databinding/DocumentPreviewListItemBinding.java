package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds one preview list item: a CoordinatorLayout root and its single image view, both fixed at
 * construction.
 */
public final class DocumentPreviewListItemBinding implements Event2 {
  private final CoordinatorLayout rootView;

  public final AppCompatImageView document;

  public DocumentPreviewListItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView document) {
    this.rootView = rootView;
    this.document = document;
  }

  /**
   * Typed counterpart of getRoot. Both return the same object.
   */
  @NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
