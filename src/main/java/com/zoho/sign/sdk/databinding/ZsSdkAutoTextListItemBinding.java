package com.zoho.sign.sdk.databinding;

import viewbinding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a single text view for a list item. getRootView() and getRoot() return the same root
 * layout.
 */
public final class ZsSdkAutoTextListItemBinding implements Event2 {
  private final ConstraintLayout rootView;

  // variables
  public final MaterialTextView spinnerTextView;

  public ZsSdkAutoTextListItemBinding(
      ConstraintLayout rootView,
      MaterialTextView spinnerTextView
  ) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  // getters
  public ConstraintLayout getRootView() {
    return rootView;
  }
  @Override
  public View getRoot() {
    return rootView;
  }


}
