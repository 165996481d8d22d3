package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.ColorPicker;

/**
 * Holds the ColorPicker view and its Done and Reset containers. colorPickerLinearLayout is its own
 * field, separate from the private rootView, though both are LinearLayout.
 */
public final class ColorPickerLayoutBinding implements Event2 {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ColorPicker colorPicker;

  @androidx.annotation.NonNull
  public final LinearLayout colorPickerLinearLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rlDone;

  @androidx.annotation.NonNull
  public final RelativeLayout rlReset;

  /**
   * rlDone and rlReset share a type, so swapping them compiles silently.
   */
  public ColorPickerLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ColorPicker colorPicker,
      @androidx.annotation.NonNull LinearLayout colorPickerLinearLayout,
      @androidx.annotation.NonNull RelativeLayout rlDone, @androidx.annotation.NonNull RelativeLayout rlReset) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.colorPickerLinearLayout = colorPickerLinearLayout;
    this.rlDone = rlDone;
    this.rlReset = rlReset;
  }

  @androidx.annotation.NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
