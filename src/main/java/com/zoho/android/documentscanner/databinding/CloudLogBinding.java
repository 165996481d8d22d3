package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * References for one cloud service entry: heading, user name, folder and logout icons, an auto
 * upload premium icon, and a divider. All are set once.
 */
public final class CloudLogBinding implements Event2 {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatImageView autoUploadPremiumIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView cloudFolder;

  @androidx.annotation.NonNull
  public final CustomTextView cloudHeading;

  @androidx.annotation.NonNull
  public final AppCompatImageView cloudLogout;

  @androidx.annotation.NonNull
  public final View cloudServicesDivider;

  @androidx.annotation.NonNull
  public final CustomTextView cloudUserName;

  /**
   * This is a field of its own, separate from the private rootView. The constructor does not check
   * whether both refer to the same view.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout parentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout textFieldLayout;

  /**
   * Several AppCompatImageView and CustomTextView arguments sit side by side in alphabetical
   * order. A swapped pair compiles, so match names.
   */
  public CloudLogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView autoUploadPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView cloudFolder,
      @androidx.annotation.NonNull CustomTextView cloudHeading,
      @androidx.annotation.NonNull AppCompatImageView cloudLogout,
      @androidx.annotation.NonNull View cloudServicesDivider,
      @androidx.annotation.NonNull CustomTextView cloudUserName,
      @androidx.annotation.NonNull RelativeLayout parentLayout,
      @androidx.annotation.NonNull LinearLayout textFieldLayout) {
    this.rootView = rootView;
    this.autoUploadPremiumIcon = autoUploadPremiumIcon;
    this.cloudFolder = cloudFolder;
    this.cloudHeading = cloudHeading;
    this.cloudLogout = cloudLogout;
    this.cloudServicesDivider = cloudServicesDivider;
    this.cloudUserName = cloudUserName;
    this.parentLayout = parentLayout;
    this.textFieldLayout = textFieldLayout;
  }

  @androidx.annotation.NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
