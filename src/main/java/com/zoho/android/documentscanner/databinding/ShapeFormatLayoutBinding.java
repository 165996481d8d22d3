package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the shape format panel: eight color slots, a fill/outline choice, and opacity and
 * thickness sliders, each with a label.
 */
public final class ShapeFormatLayoutBinding implements Event2 {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView closeFormatView;

  public final AppCompatImageView deleteShape;

  /**
   * guideline12 and guideline13 are both Guideline and sit next to each other in the constructor,
   * so their order matters.
   */
  public final Guideline guideline12;

  public final Guideline guideline13;

  /**
   * Each of the eight slots has three parts: a RelativeLayout container (msColorX), a color View
   * (msColorViewX) and a selector View (msViewXSelector).
   */
  public final RelativeLayout msColorEight;

  public final RelativeLayout msColorFive;

  public final RelativeLayout msColorFour;

  public final RelativeLayout msColorOne;

  public final RelativeLayout msColorSeven;

  public final RelativeLayout msColorSix;

  public final RelativeLayout msColorThree;

  public final RelativeLayout msColorTwo;

  public final View msColorViewEight;

  public final View msColorViewFive;

  public final View msColorViewFour;

  public final View msColorViewOne;

  public final View msColorViewSeven;

  public final View msColorViewSix;

  public final View msColorViewThree;

  public final View msColorViewTwo;

  public final RadioButton msFill;

  public final RadioGroup msFillTab;

  public final RadioButton msOutline;

  public final View msSeparator;

  public final ConstraintLayout msTabSelectorLayout;

  public final View msViewEightSelector;

  public final View msViewFiveSelector;

  public final View msViewFourSelector;

  public final View msViewOneSelector;

  /**
   * The only selector typed as ShapeableImageView rather than a plain View, and not one of the
   * eight numbered slots.
   */
  public final ShapeableImageView msViewRgbSelector;

  public final View msViewSevenSelector;

  public final View msViewSixSelector;

  public final View msViewThreeSelector;

  public final View msViewTwoSelector;

  public final SeekBar opacityBar;

  public final ConstraintLayout opacityLayout;

  public final TextView opacityTv;

  public final RelativeLayout tabsContainer;

  public final SeekBar thicknessBar;

  public final ConstraintLayout thicknessLayout;

  public final TextView thicknessTv;

  /**
   * Parameters follow alphabetical field order, so the numbered slots arrive as Eight, Five, Four,
   * One, Seven, Six, Three, Two. For example, msColorOne is the fourth RelativeLayout argument,
   * not the first.
   */
  public ShapeFormatLayoutBinding(LinearLayoutCompat rootView,
      AppCompatImageView closeFormatView, AppCompatImageView deleteShape,
      Guideline guideline12, Guideline guideline13,
      RelativeLayout msColorEight, RelativeLayout msColorFive,
      RelativeLayout msColorFour, RelativeLayout msColorOne,
      RelativeLayout msColorSeven, RelativeLayout msColorSix,
      RelativeLayout msColorThree, RelativeLayout msColorTwo,
      View msColorViewEight, View msColorViewFive, View msColorViewFour,
      View msColorViewOne, View msColorViewSeven, View msColorViewSix,
      View msColorViewThree, View msColorViewTwo, RadioButton msFill,
      RadioGroup msFillTab, RadioButton msOutline, View msSeparator,
      ConstraintLayout msTabSelectorLayout, View msViewEightSelector,
      View msViewFiveSelector, View msViewFourSelector,
      View msViewOneSelector, ShapeableImageView msViewRgbSelector,
      View msViewSevenSelector, View msViewSixSelector,
      View msViewThreeSelector, View msViewTwoSelector,
      SeekBar opacityBar, ConstraintLayout opacityLayout,
      TextView opacityTv, RelativeLayout tabsContainer,
      SeekBar thicknessBar, ConstraintLayout thicknessLayout,
      TextView thicknessTv) {
    // Same-typed runs let a misordered call still compile: there are sixteen plain View parameters
    // for colors, selectors and the separator, nine RelativeLayouts including tabsContainer, and
    // two SeekBars.
    this.rootView = rootView;
    this.closeFormatView = closeFormatView;
    this.deleteShape = deleteShape;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.msColorEight = msColorEight;
    this.msColorFive = msColorFive;
    this.msColorFour = msColorFour;
    this.msColorOne = msColorOne;
    this.msColorSeven = msColorSeven;
    this.msColorSix = msColorSix;
    this.msColorThree = msColorThree;
    this.msColorTwo = msColorTwo;
    this.msColorViewEight = msColorViewEight;
    this.msColorViewFive = msColorViewFive;
    this.msColorViewFour = msColorViewFour;
    this.msColorViewOne = msColorViewOne;
    this.msColorViewSeven = msColorViewSeven;
    this.msColorViewSix = msColorViewSix;
    this.msColorViewThree = msColorViewThree;
    this.msColorViewTwo = msColorViewTwo;
    this.msFill = msFill;
    this.msFillTab = msFillTab;
    this.msOutline = msOutline;
    this.msSeparator = msSeparator;
    this.msTabSelectorLayout = msTabSelectorLayout;
    this.msViewEightSelector = msViewEightSelector;
    this.msViewFiveSelector = msViewFiveSelector;
    this.msViewFourSelector = msViewFourSelector;
    this.msViewOneSelector = msViewOneSelector;
    this.msViewRgbSelector = msViewRgbSelector;
    this.msViewSevenSelector = msViewSevenSelector;
    this.msViewSixSelector = msViewSixSelector;
    this.msViewThreeSelector = msViewThreeSelector;
    this.msViewTwoSelector = msViewTwoSelector;
    this.opacityBar = opacityBar;
    this.opacityLayout = opacityLayout;
    this.opacityTv = opacityTv;
    this.tabsContainer = tabsContainer;
    this.thicknessBar = thicknessBar;
    this.thicknessLayout = thicknessLayout;
    this.thicknessTv = thicknessTv;
  }

  /**
   * Typed as LinearLayoutCompat. getRoot returns the same object as a View.
   */
  public final LinearLayoutCompat getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
