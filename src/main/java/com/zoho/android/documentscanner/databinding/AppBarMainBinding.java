package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AppBarMainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout contentFrame;

  public final AppToolBarBinding mainToolbar;

  /**
   * contentFrame comes before rootView here, unlike the other bindings. Their differing types make
   * a swap a compile error.
   */
  public AppBarMainBinding(FrameLayout contentFrame, RelativeLayout rootView,
      AppToolBarBinding mainToolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.mainToolbar = mainToolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
