package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of one organisation row: its name and the mark shown on the selected entry.
 */
public final class OrgItemviewBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final CustomTextView orgName;

  public final AppCompatImageView selected;

  public OrgItemviewBinding(ConstraintLayout rootView,
      CustomTextView orgName, AppCompatImageView selected) {
    this.rootView = rootView;
    this.orgName = orgName;
    this.selected = selected;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
