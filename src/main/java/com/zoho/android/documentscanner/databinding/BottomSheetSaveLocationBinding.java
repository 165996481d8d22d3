package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * saveRoot and saveSd are fields separate from rootView, and getRoot() reads rootView at call
 * time.
 */
public final class BottomSheetSaveLocationBinding implements ViewBinding {
  private LinearLayout rootView;

  public LinearLayout saveRoot;

  public LinearLayout saveSd;

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
