package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Fields are non-final and no constructor is declared, so each is null until assigned. getRoot
 * returns rootView as it stands at call time.
 */
public final class CropPreferenceBottomSheetBinding implements Event2 {
  @NonNull
  private CoordinatorLayout rootView;
  @NonNull
  public AppCompatImageView imgViewCrop;
  @NonNull
  public View divider10;
  @NonNull
  public SwitchCompat switchCropScan;
  @NonNull
  public CustomTextView tvStartWithCamera;
  @NonNull
  public CustomTextView descPref;
  @NonNull
  public View divider11;
  @NonNull
  public Button cropPrefSaveBtn;
  @NonNull
  public LinearLayout prefSwitch;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
