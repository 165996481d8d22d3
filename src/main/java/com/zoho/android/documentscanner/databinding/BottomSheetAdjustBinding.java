package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Fields are mutable and public, and getRoot() returns rootView as held at call time.
 */
public final class BottomSheetAdjustBinding implements ViewBinding {
  private LinearLayout rootView;

  public SeekBar adjustSeekBar;

  public TextView adjustValueText;

  public LinearLayout brightnessOption;

  public LinearLayout contrastOption;

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
