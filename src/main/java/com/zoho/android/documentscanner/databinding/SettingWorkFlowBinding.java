package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

/**
 * Views for the workflow settings screen with its fragment container.
 */
public final class SettingWorkFlowBinding implements Event2 {
  private final CircularRevealCoordinatorLayout rootView;

  public final FragmentContainerView workFlowContainer;

  public final CircularRevealCoordinatorLayout workFlowCoordinate;

  /**
   * rootView and workFlowCoordinate are both CircularRevealCoordinatorLayout. The first argument
   * becomes the root, so swapping them compiles but changes what getRoot returns.
   */
  public SettingWorkFlowBinding(CircularRevealCoordinatorLayout rootView,
      FragmentContainerView workFlowContainer,
      CircularRevealCoordinatorLayout workFlowCoordinate) {
    this.rootView = rootView;
    this.workFlowContainer = workFlowContainer;
    this.workFlowCoordinate = workFlowCoordinate;
  }

  public final CircularRevealCoordinatorLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
