package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no child views. Only the root layout is exposed.
 */
public final class EmptyBinding implements Event2 {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
