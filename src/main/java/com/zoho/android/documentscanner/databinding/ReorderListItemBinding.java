package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views for one reorder list row: a number label and a document image under a RelativeLayout root.
 */
public final class ReorderListItemBinding implements Event2 {
  private final RelativeLayout rootView;

  public final CustomTextView documentNum;

  public final AppCompatImageView imageDocument;

  /**
   * Argument order matches field order, and each parameter has a distinct type.
   */
  public ReorderListItemBinding(RelativeLayout rootView,
      CustomTextView documentNum, AppCompatImageView imageDocument) {
    this.rootView = rootView;
    this.documentNum = documentNum;
    this.imageDocument = imageDocument;
  }

  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
