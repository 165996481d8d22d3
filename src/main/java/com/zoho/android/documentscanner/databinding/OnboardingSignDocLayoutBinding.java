package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.gif.GifImageView;

/**
 * Views of the document signing onboarding page. It pairs a GifImageView with a static image and
 * the shared title block.
 */
public final class OnboardingSignDocLayoutBinding implements Event2 {
  private LinearLayout rootView;

  public GifImageView gifImageView;

  public AppCompatImageView ivSignDoc;

  public FrameLayout signDocImgView;

  public LinearLayout signDocMainLayout;

  public OnboardingTitleDescBinding titleDesc;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
