package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the single text view of an existing-tag row, plus the row's root.
 */
public final class ExistingTagViewBinding implements Event2 {
  private ConstraintLayout rootView;

  public CustomTextView existingTagText;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
