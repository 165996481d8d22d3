package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.views.RevealView;

/**
 * Views of the image-to-text onboarding page. The recognised text is a RevealView rather than a
 * plain image view.
 */
public final class OnboardingImageToTextLayoutBinding implements Event2 {
  private LinearLayout rootView;

  public FrameLayout flAlphaView;

  public FrameLayout flScanImgView;

  public FrameLayout imgToTextImgView;

  public LinearLayout imgToTextMainLayout;

  public AppCompatImageView ivCropMark;

  public AppCompatImageView ivImgOcrImg;

  public RevealView ivImgOcrText;

  public AppCompatImageView ivScanAlphaImg;

  public AppCompatImageView ivScanImg;

  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
