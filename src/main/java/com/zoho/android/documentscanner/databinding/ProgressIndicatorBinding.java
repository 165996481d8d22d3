package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the progress indicator: a LinearLayout root with one text view for the progress
 * message.
 */
public final class ProgressIndicatorBinding implements Event2 {
  private final LinearLayout rootView;

  public final CustomTextView progressText;

  public ProgressIndicatorBinding(LinearLayout rootView,
      CustomTextView progressText) {
    this.rootView = rootView;
    this.progressText = progressText;
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
