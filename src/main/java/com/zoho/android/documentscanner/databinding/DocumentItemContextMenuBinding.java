package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

/**
 * Holds the edit and delete rows of the document context menu inside a CardView root; both fields
 * are final.
 */
public final class DocumentItemContextMenuBinding implements Event2 {
  @androidx.annotation.NonNull
  private final CardView rootView;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  @androidx.annotation.NonNull
  public final LinearLayout editLayout;

  /**
   * No null checks are made; the NonNull annotations only inform tooling.
   */
  public DocumentItemContextMenuBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull LinearLayout deleteLayout,
      @androidx.annotation.NonNull LinearLayout editLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

}
