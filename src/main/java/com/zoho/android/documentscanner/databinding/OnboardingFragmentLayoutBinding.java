package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.zoho.android.documentscanner.widgets.CirclePageIndicator;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the onboarding host screen: the page pager and its circle indicator, the animation, and
 * the sign-in and sign-up buttons.
 */
public final class OnboardingFragmentLayoutBinding implements Event2 {
  private ConstraintLayout rootView;

  public LottieAnimationView animationView;

  public CirclePageIndicator circlePagerIndicator;

  public ConstraintLayout constraintLayout2;

  /**
   * The four guidelines are exposed as fields, so layout code can read or move them at runtime.
   */
  public Guideline guideLine15Perc;

  public Guideline guideLine85Perc;

  public Guideline guideline10;

  public Guideline guideline60;

  public ConstraintLayout onboardingMainlayout;

  public ViewPager onboardingViewpager;

  public MaterialButton signIn;

  public Button signup;

  public CustomTextView tvScanDoc;

  public CustomTextView tvUpgrade;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
