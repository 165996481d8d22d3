package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Holds the two sign-in region containers. getRoot returns rootView as a View.
 */
public final class SigninOptionBottomSheetBinding implements Event2 {
  private LinearLayout rootView;

  public RelativeLayout idChinaLoginContainer;

  public RelativeLayout idUsLoginContainer;

  @Override
  public View getRoot() {
    return rootView;
  }
}
