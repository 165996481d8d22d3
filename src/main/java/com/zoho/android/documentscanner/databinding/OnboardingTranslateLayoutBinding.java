package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views of the translation onboarding page: a phone body image with overlay images, plus the
 * shared title block.
 */
public final class OnboardingTranslateLayoutBinding implements Event2 {
  private LinearLayout rootView;

  public FrameLayout flTranslate;

  public ImageView ivHello;

  public ImageView ivLanguage;

  public ImageView ivPhoneBody;

  public RelativeLayout translateDocImgView;

  public LinearLayout translateDocMainLayout;

  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
