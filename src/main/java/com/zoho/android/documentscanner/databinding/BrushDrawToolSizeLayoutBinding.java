package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.OpacitySlider;

/**
 * Holds direct references to the brush size panel views. The four size entries share a suffix from
 * One to Four across rlSize, sizeView and pointer fields; keep the three sets in step when adding
 * or removing one.
 */
public final class BrushDrawToolSizeLayoutBinding implements Event2 {
  /**
   * Kept private. Callers reach it through getRootLayout or getRoot, which both return this same
   * object.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout brushMainlayout;

  @androidx.annotation.NonNull
  public final LinearLayout clSize;

  @androidx.annotation.NonNull
  public final LinearLayout llSubContainer;

  @androidx.annotation.NonNull
  public final View pointerFour;

  @androidx.annotation.NonNull
  public final View pointerOne;

  @androidx.annotation.NonNull
  public final View pointerThree;

  @androidx.annotation.NonNull
  public final View pointerTwo;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeFour;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeOne;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeThree;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeTwo;

  @androidx.annotation.NonNull
  public final OpacitySlider rlSlider;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTransparency;

  @androidx.annotation.NonNull
  public final View sizeViewFour;

  @androidx.annotation.NonNull
  public final View sizeViewOne;

  @androidx.annotation.NonNull
  public final View sizeViewThree;

  @androidx.annotation.NonNull
  public final View sizeViewTwo;

  @androidx.annotation.NonNull
  public final View viewSeparator;

  /**
   * Stores every view exactly as passed, with no checks. A null passed in despite the annotations
   * is kept and only fails on first use.
   */
  public BrushDrawToolSizeLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout brushMainlayout,
      @androidx.annotation.NonNull LinearLayout clSize,
      @androidx.annotation.NonNull LinearLayout llSubContainer,
      @androidx.annotation.NonNull View pointerFour, @androidx.annotation.NonNull View pointerOne,
      @androidx.annotation.NonNull View pointerThree, @androidx.annotation.NonNull View pointerTwo,
      @androidx.annotation.NonNull RelativeLayout rlSizeFour,
      @androidx.annotation.NonNull RelativeLayout rlSizeOne,
      @androidx.annotation.NonNull RelativeLayout rlSizeThree,
      @androidx.annotation.NonNull RelativeLayout rlSizeTwo,
      @androidx.annotation.NonNull OpacitySlider rlSlider,
      @androidx.annotation.NonNull RelativeLayout rlTransparency,
      @androidx.annotation.NonNull View sizeViewFour, @androidx.annotation.NonNull View sizeViewOne,
      @androidx.annotation.NonNull View sizeViewThree, @androidx.annotation.NonNull View sizeViewTwo,
      @androidx.annotation.NonNull View viewSeparator) {
    this.rootView = rootView;
    this.brushMainlayout = brushMainlayout;
    this.clSize = clSize;
    this.llSubContainer = llSubContainer;
    this.pointerFour = pointerFour;
    this.pointerOne = pointerOne;
    this.pointerThree = pointerThree;
    this.pointerTwo = pointerTwo;
    this.rlSizeFour = rlSizeFour;
    this.rlSizeOne = rlSizeOne;
    this.rlSizeThree = rlSizeThree;
    this.rlSizeTwo = rlSizeTwo;
    this.rlSlider = rlSlider;
    this.rlTransparency = rlTransparency;
    this.sizeViewFour = sizeViewFour;
    this.sizeViewOne = sizeViewOne;
    this.sizeViewThree = sizeViewThree;
    this.sizeViewTwo = sizeViewTwo;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Typed as LinearLayout so callers need no cast. getRoot returns this same instance as a plain
   * View.
   */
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
