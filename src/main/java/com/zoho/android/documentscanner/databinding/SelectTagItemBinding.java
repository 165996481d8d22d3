package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class SelectTagItemBinding implements Event2 {
  private final LinearLayout rootView;

  public final AppCompatImageView tagItemSelected;

  public final LinearLayout tagListItemParent;

  public final CustomTextView tagTitle;

  /**
   * Parameter order differs from field order. rootView and tagListItemParent are both
   * LinearLayout, so swapping those two compiles but binds them the wrong way round.
   */
  public SelectTagItemBinding(LinearLayout rootView,
      LinearLayout tagListItemParent, AppCompatImageView tagItemSelected,
      CustomTextView tagTitle) {
    this.rootView = rootView;
    this.tagItemSelected = tagItemSelected;
    this.tagListItemParent = tagListItemParent;
    this.tagTitle = tagTitle;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
