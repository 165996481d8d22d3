package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Direct references to the brush panel views, all final and set once. Eight colour entries share a
 * suffix from One to Eight across the color, colorView and view…Selector fields; keep the three
 * sets in step when changing the count.
 */
public final class BrushLayoutBinding implements Event2 {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout brushContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout brushMainlayout;

  @androidx.annotation.NonNull
  public final ViewPager2 brushPager;

  @androidx.annotation.NonNull
  public final ConstraintLayout clColorSpots;

  @androidx.annotation.NonNull
  public final RelativeLayout colorEight;

  @androidx.annotation.NonNull
  public final RelativeLayout colorFive;

  @androidx.annotation.NonNull
  public final RelativeLayout colorFour;

  @androidx.annotation.NonNull
  public final RelativeLayout colorOne;

  @androidx.annotation.NonNull
  public final RelativeLayout colorSeven;

  @androidx.annotation.NonNull
  public final RelativeLayout colorSix;

  @androidx.annotation.NonNull
  public final RelativeLayout colorThree;

  @androidx.annotation.NonNull
  public final RelativeLayout colorTwo;

  @androidx.annotation.NonNull
  public final View colorViewEight;

  @androidx.annotation.NonNull
  public final View colorViewFive;

  @androidx.annotation.NonNull
  public final View colorViewFour;

  @androidx.annotation.NonNull
  public final View colorViewOne;

  @androidx.annotation.NonNull
  public final View colorViewSeven;

  @androidx.annotation.NonNull
  public final View colorViewSix;

  @androidx.annotation.NonNull
  public final View colorViewThree;

  @androidx.annotation.NonNull
  public final View colorViewTwo;

  @androidx.annotation.NonNull
  public final LinearLayout entireBrushLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout eraser;

  @androidx.annotation.NonNull
  public final RelativeLayout highlighter;

  /**
   * The eraser has a single icon. Pen, pencil and marker each split into separate body, nib and
   * nib tip images, so each of those tools needs three views updated together.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView ivEraser;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivMarkerBody;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivMarkerNib;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivMarkerNibTip;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivPenBody;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivPenNib;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivPenNibTip;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivPencilBody;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivPencilNib;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivPencilNibTip;

  @androidx.annotation.NonNull
  public final RelativeLayout pen;

  @androidx.annotation.NonNull
  public final RelativeLayout pencil;

  /**
   * This is a nested binding, not a view. Reach the shape format panel's views through its own
   * fields, and its root through its getRoot.
   */
  @androidx.annotation.NonNull
  public final ShapeFormatLayoutBinding shapeFormatContainer;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final View viewEightSelector;

  @androidx.annotation.NonNull
  public final View viewFiveSelector;

  @androidx.annotation.NonNull
  public final View viewFourSelector;

  @androidx.annotation.NonNull
  public final View viewOneSelector;

  /**
   * Typed ShapeableImageView, unlike the eight numbered selectors, which are plain Views. Image
   * calls on it need no cast.
   */
  @androidx.annotation.NonNull
  public final ShapeableImageView viewRgbSelector;

  @androidx.annotation.NonNull
  public final View viewSevenSelector;

  @androidx.annotation.NonNull
  public final View viewSixSelector;

  @androidx.annotation.NonNull
  public final View viewThreeSelector;

  @androidx.annotation.NonNull
  public final View viewTwoSelector;

  /**
   * Parameters follow alphabetical field order, not layout order. With this many same-typed View
   * arguments, a swapped pair still compiles, so match each argument to its parameter name.
   */
  public BrushLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout brushContainer,
      @androidx.annotation.NonNull RelativeLayout brushMainlayout,
      @androidx.annotation.NonNull ViewPager2 brushPager,
      @androidx.annotation.NonNull ConstraintLayout clColorSpots,
      @androidx.annotation.NonNull RelativeLayout colorEight,
      @androidx.annotation.NonNull RelativeLayout colorFive,
      @androidx.annotation.NonNull RelativeLayout colorFour,
      @androidx.annotation.NonNull RelativeLayout colorOne,
      @androidx.annotation.NonNull RelativeLayout colorSeven,
      @androidx.annotation.NonNull RelativeLayout colorSix,
      @androidx.annotation.NonNull RelativeLayout colorThree,
      @androidx.annotation.NonNull RelativeLayout colorTwo,
      @androidx.annotation.NonNull View colorViewEight, @androidx.annotation.NonNull View colorViewFive,
      @androidx.annotation.NonNull View colorViewFour, @androidx.annotation.NonNull View colorViewOne,
      @androidx.annotation.NonNull View colorViewSeven, @androidx.annotation.NonNull View colorViewSix,
      @androidx.annotation.NonNull View colorViewThree, @androidx.annotation.NonNull View colorViewTwo,
      @androidx.annotation.NonNull LinearLayout entireBrushLayout,
      @androidx.annotation.NonNull RelativeLayout eraser,
      @androidx.annotation.NonNull RelativeLayout highlighter,
      @androidx.annotation.NonNull AppCompatImageView ivEraser,
      @androidx.annotation.NonNull AppCompatImageView ivMarkerBody,
      @androidx.annotation.NonNull AppCompatImageView ivMarkerNib,
      @androidx.annotation.NonNull AppCompatImageView ivMarkerNibTip,
      @androidx.annotation.NonNull AppCompatImageView ivPenBody,
      @androidx.annotation.NonNull AppCompatImageView ivPenNib,
      @androidx.annotation.NonNull AppCompatImageView ivPenNibTip,
      @androidx.annotation.NonNull AppCompatImageView ivPencilBody,
      @androidx.annotation.NonNull AppCompatImageView ivPencilNib,
      @androidx.annotation.NonNull AppCompatImageView ivPencilNibTip,
      @androidx.annotation.NonNull RelativeLayout pen,
      @androidx.annotation.NonNull RelativeLayout pencil,
      @androidx.annotation.NonNull ShapeFormatLayoutBinding shapeFormatContainer,
      @androidx.annotation.NonNull TabLayout tabLayout, @androidx.annotation.NonNull View viewEightSelector,
      @androidx.annotation.NonNull View viewFiveSelector, @androidx.annotation.NonNull View viewFourSelector,
      @androidx.annotation.NonNull View viewOneSelector,
      @androidx.annotation.NonNull ShapeableImageView viewRgbSelector,
      @androidx.annotation.NonNull View viewSevenSelector,
      @androidx.annotation.NonNull View viewSixSelector,
      @androidx.annotation.NonNull View viewThreeSelector,
      @androidx.annotation.NonNull View viewTwoSelector) {
    this.rootView = rootView;
    this.brushContainer = brushContainer;
    this.brushMainlayout = brushMainlayout;
    this.brushPager = brushPager;
    this.clColorSpots = clColorSpots;
    this.colorEight = colorEight;
    this.colorFive = colorFive;
    this.colorFour = colorFour;
    this.colorOne = colorOne;
    this.colorSeven = colorSeven;
    this.colorSix = colorSix;
    this.colorThree = colorThree;
    this.colorTwo = colorTwo;
    this.colorViewEight = colorViewEight;
    this.colorViewFive = colorViewFive;
    this.colorViewFour = colorViewFour;
    this.colorViewOne = colorViewOne;
    this.colorViewSeven = colorViewSeven;
    this.colorViewSix = colorViewSix;
    this.colorViewThree = colorViewThree;
    this.colorViewTwo = colorViewTwo;
    this.entireBrushLayout = entireBrushLayout;
    this.eraser = eraser;
    this.highlighter = highlighter;
    this.ivEraser = ivEraser;
    this.ivMarkerBody = ivMarkerBody;
    this.ivMarkerNib = ivMarkerNib;
    this.ivMarkerNibTip = ivMarkerNibTip;
    this.ivPenBody = ivPenBody;
    this.ivPenNib = ivPenNib;
    this.ivPenNibTip = ivPenNibTip;
    this.ivPencilBody = ivPencilBody;
    this.ivPencilNib = ivPencilNib;
    this.ivPencilNibTip = ivPencilNibTip;
    this.pen = pen;
    this.pencil = pencil;
    this.shapeFormatContainer = shapeFormatContainer;
    this.tabLayout = tabLayout;
    this.viewEightSelector = viewEightSelector;
    this.viewFiveSelector = viewFiveSelector;
    this.viewFourSelector = viewFourSelector;
    this.viewOneSelector = viewOneSelector;
    this.viewRgbSelector = viewRgbSelector;
    this.viewSevenSelector = viewSevenSelector;
    this.viewSixSelector = viewSixSelector;
    this.viewThreeSelector = viewThreeSelector;
    this.viewTwoSelector = viewTwoSelector;
  }

  /**
   * Typed as RelativeLayout for callers that need layout-specific calls. It is the same object
   * getRoot returns.
   */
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
