package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

public final class SketchActivityBinding implements Event2 {
  private final RelativeLayout rootView;

  public final RelativeLayout sketchMainLayout;

  /**
   * Both arguments are RelativeLayout. The first is the root and the second is sketchMainLayout,
   * so swapping them compiles without any error.
   */
  public SketchActivityBinding(RelativeLayout rootView,
      RelativeLayout sketchMainLayout) {
    this.rootView = rootView;
    this.sketchMainLayout = sketchMainLayout;
  }

  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
