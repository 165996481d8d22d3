package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Title and description block, nested inside several onboarding page bindings through their
 * titleDesc field.
 */
public final class OnboardingTitleDescBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final Guideline guideline15;

  public final Guideline guideline85;

  public final CustomTextView tvDesc;

  public final CustomTextView tvTitle;

  /**
   * Stores each view as passed. The guidelines are kept so callers can adjust where the text sits.
   */
  public OnboardingTitleDescBinding(ConstraintLayout rootView,
      Guideline guideline15, Guideline guideline85,
      CustomTextView tvDesc, CustomTextView tvTitle) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.guideline85 = guideline85;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
