package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding for the onboarding screen. Its fields are final and are filled only by the constructor.
 */
public final class OnboardingActivityBinding implements Event2 {
  private final RelativeLayout rootView;

  public final RelativeLayout onboardingMainlayout;

  public final RelativeLayout onboardingParentLayout;

  public final Toolbar onboardingToolBar;

  public OnboardingActivityBinding(RelativeLayout rootView,
      RelativeLayout onboardingMainlayout,
      RelativeLayout onboardingParentLayout, Toolbar onboardingToolBar) {
    this.rootView = rootView;
    this.onboardingMainlayout = onboardingMainlayout;
    this.onboardingParentLayout = onboardingParentLayout;
    this.onboardingToolBar = onboardingToolBar;
  }

  /**
   * Same object as getRoot, kept with its RelativeLayout type so callers need no cast.
   */
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
