package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the arrow, step title and step description views. getRoot returns rootView typed as View.
 */
public final class SessionExpiredItemBinding implements Event2 {
  private RelativeLayout rootView;

  public ImageView idSideArrow;

  public CustomTextView preparationStep;

  public CustomTextView preparationStepDesc;

  @Override
  public View getRoot() {
    return rootView;
  }
}
