package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

/**
 * Fixed references to the views of one inflated layout. Every field is final and set once in the
 * constructor.
 */
public final class ActivityWorkFlowItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FragmentContainerView workFlowActionContainer;

  public final RelativeLayout workFlowActionCoordinate;

  /**
   * rootView and workFlowActionCoordinate share a type, so swapping them still compiles.
   */
  public ActivityWorkFlowItemBinding(RelativeLayout rootView,
      FragmentContainerView workFlowActionContainer, RelativeLayout workFlowActionCoordinate) {
    this.rootView = rootView;
    this.workFlowActionContainer = workFlowActionContainer;
    this.workFlowActionCoordinate = workFlowActionCoordinate;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
