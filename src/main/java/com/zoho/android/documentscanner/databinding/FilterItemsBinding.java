package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds one filter tile inside a CardView: the preview image, the label, a tick, and the selection
 * overlay image. All four are fixed at construction.
 */
public final class FilterItemsBinding implements Event2 {
  private final CardView rootView;

  public final ImageView filterImgView;

  public final CustomTextView filterTextView;

  public final ImageView imgTick;

  public final ImageView viewAlphaSelectedFil;

  /**
   * The three ImageView arguments are matched by position, so swapping any two still compiles.
   */
  public FilterItemsBinding(@NonNull CardView rootView, @NonNull ImageView filterImgView,
      @NonNull CustomTextView filterTextView, @NonNull ImageView imgTick,
      @NonNull ImageView viewAlphaSelectedFil) {
    this.rootView = rootView;
    this.filterImgView = filterImgView;
    this.filterTextView = filterTextView;
    this.imgTick = imgTick;
    this.viewAlphaSelectedFil = viewAlphaSelectedFil;
  }

  @NonNull
  public final CardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
