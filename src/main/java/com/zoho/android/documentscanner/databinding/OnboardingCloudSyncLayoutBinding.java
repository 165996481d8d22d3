package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.utils.DottedLine;

/**
 * Views of the cloud sync onboarding page. The fields are public and not final, so any holder can
 * reassign them.
 */
public final class OnboardingCloudSyncLayoutBinding implements Event2 {
  private RelativeLayout rootView;

  public ImageView cloudDoc;

  public ImageView cloudImg;

  public ImageView cloudSyncImg;

  public RelativeLayout cloudSyncMainLayout;

  public DottedLine downwardsDottedLine;

  public FrameLayout flCloudSync;

  public LinearLayout llDottedLines;

  public ImageView rightCloud;

  public RelativeLayout rlDottedLinesWithClouds;

  /**
   * Nested binding for the title and description block that each onboarding page shares.
   */
  public OnboardingTitleDescBinding titleDesc;

  public DottedLine upwardsDottedLine;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
