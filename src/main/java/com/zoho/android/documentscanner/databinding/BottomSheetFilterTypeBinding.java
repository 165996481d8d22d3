package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are mutable, and getRoot() reads rootView at call time, so it reflects any later
 * assignment.
 */
public final class BottomSheetFilterTypeBinding implements ViewBinding {
  private RelativeLayout rootView;

  public RecyclerView filterRecycler;

  public RelativeLayout radioGroup;

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
