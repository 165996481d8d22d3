package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views of the document scanner onboarding page, including the shared title and description block.
 */
public final class OnboardingDocScannerLayoutBinding implements Event2 {
  private LinearLayout rootView;

  public LinearLayout onboardingDocscannerMainLayout;

  public RelativeLayout rlParentLayout;

  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
