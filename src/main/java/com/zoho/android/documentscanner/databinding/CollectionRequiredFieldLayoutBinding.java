package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;

/**
 * Binds a single editable field under a ConstraintLayout root. getRootLayout and getRoot return
 * the same root.
 */
public final class CollectionRequiredFieldLayoutBinding implements Event2 {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final CustomEditText fieldName;

  public CollectionRequiredFieldLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CustomEditText fieldName) {
    this.rootView = rootView;
    this.fieldName = fieldName;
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
