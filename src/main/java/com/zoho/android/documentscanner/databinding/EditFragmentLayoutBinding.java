package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Holds the edit screen's fragment container and its surrounding layout as mutable fields.
 */
public final class EditFragmentLayoutBinding implements Event2 {
  private RelativeLayout rootView;

  public FrameLayout fragmentContainer;

  public RelativeLayout editContainerLayout;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
