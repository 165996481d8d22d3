package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

/**
 * References to six shape entries, all LinearLayout, final and set once in the constructor.
 */
public final class BrushShapeToolLayoutBinding implements Event2 {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llArrow;

  @androidx.annotation.NonNull
  public final LinearLayout llCallout;

  @androidx.annotation.NonNull
  public final LinearLayout llCircle;

  @androidx.annotation.NonNull
  public final LinearLayout llLine;

  @androidx.annotation.NonNull
  public final LinearLayout llSquare;

  @androidx.annotation.NonNull
  public final LinearLayout llTriangle;

  /**
   * Six arguments of one type in alphabetical order. A swapped pair compiles silently, so pass
   * them by matching names.
   */
  public BrushShapeToolLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout llArrow,
      @androidx.annotation.NonNull LinearLayout llCallout,
      @androidx.annotation.NonNull LinearLayout llCircle,
      @androidx.annotation.NonNull LinearLayout llLine,
      @androidx.annotation.NonNull LinearLayout llSquare,
      @androidx.annotation.NonNull LinearLayout llTriangle) {
    this.rootView = rootView;
    this.llArrow = llArrow;
    this.llCallout = llCallout;
    this.llCircle = llCircle;
    this.llLine = llLine;
    this.llSquare = llSquare;
    this.llTriangle = llTriangle;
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
