package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views for one workflow row in a bottom sheet.
 */
public final class RowWorkFlowBottomSheetBinding implements Event2 {
  private final LinearLayout rootView;

  public final View divider;

  public final AppCompatImageView shareIcon;

  public final CustomTextView workflowName;

  /**
   * The divider comes before the root here, unlike the field order, so callers must pass divider
   * first and rootView second.
   */
  public RowWorkFlowBottomSheetBinding(View divider, LinearLayout rootView,
      AppCompatImageView shareIcon, CustomTextView workflowName) {
    this.rootView = rootView;
    this.divider = divider;
    this.shareIcon = shareIcon;
    this.workflowName = workflowName;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
