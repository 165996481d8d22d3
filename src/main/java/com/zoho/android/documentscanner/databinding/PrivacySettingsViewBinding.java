package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Root layout that wraps a single FragmentContainerView for hosting a fragment.
 */
public final class PrivacySettingsViewBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final FragmentContainerView privacySettingsViewContainer;

  public PrivacySettingsViewBinding(ConstraintLayout rootView,
      FragmentContainerView privacySettingsViewContainer) {
    this.rootView = rootView;
    this.privacySettingsViewContainer = privacySettingsViewContainer;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
