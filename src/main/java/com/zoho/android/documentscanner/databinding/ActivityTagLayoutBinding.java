package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The root, parentLayout and tagParentLayout are all RelativeLayout, so only constructor order
 * decides which view lands in which field.
 */
public final class ActivityTagLayoutBinding implements Event2 {
    private final RelativeLayout rootView;

  public final RelativeLayout parentLayout;

  public final RelativeLayout tagParentLayout;

  /**
   * This is a nested toolbar binding, not a view.
   */
  public final AppToolBarBinding tagToolBar;

    public ActivityTagLayoutBinding(RelativeLayout rootView, RelativeLayout parentLayout,
        RelativeLayout tagParentLayout, AppToolBarBinding tagToolBar) {
      this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.tagParentLayout = tagParentLayout;
        this.tagToolBar = tagToolBar;
    }

      public RelativeLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
