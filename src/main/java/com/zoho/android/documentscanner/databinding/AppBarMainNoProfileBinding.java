package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Fields are mutable, and getRoot() reads rootView at call time rather than a value fixed at
 * construction.
 */
public final class AppBarMainNoProfileBinding implements ViewBinding {
  private RelativeLayout rootView;

  public FrameLayout contentFrame;

  public AppToolBarNoProfileBinding mainToolbar;

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
