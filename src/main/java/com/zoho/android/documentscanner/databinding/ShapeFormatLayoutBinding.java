/*
 * Binds the shape_format_layout layout, whose LinearLayoutCompat root holds 41 required child
 * views. Those children include eight parallel sets of colour holders, colour views and selectors,
 * plus one extra selector, two guidelines, a radio group with two radio buttons, and two seek-bar
 * rows each with a container and a text view. inflate builds the tree and passes the root to bind.
 * bind looks up all 41 ids one after another and throws a NullPointerException at the first absent
 * id. It then casts each view and passes all 42 references, root included, to the constructor in a
 * single call.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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

public final class ShapeFormatLayoutBinding implements ViewBinding {
  /**
   * The root, also returned by getRoot and getRootView; it must be a LinearLayoutCompat.
   */
  private final LinearLayoutCompat rootView;

  /**
   * closeFormatView and deleteShape are both AppCompatImageView, so bind casts each to that type.
   */
  public final AppCompatImageView closeFormatView;

  public final AppCompatImageView deleteShape;

  /**
   * Guideline is a ConstraintLayout helper view. guideline12 and guideline13 are held only as
   * references, and their positions are left to the layout.
   */
  public final Guideline guideline12;

  public final Guideline guideline13;

  /**
   * msColorEight through msColorTwo are eight RelativeLayouts under the ms_color_* ids. Each must
   * be a RelativeLayout, or bind throws ClassCastException.
   */
  public final RelativeLayout msColorEight;

  public final RelativeLayout msColorFive;

  public final RelativeLayout msColorFour;

  public final RelativeLayout msColorOne;

  public final RelativeLayout msColorSeven;

  public final RelativeLayout msColorSix;

  public final RelativeLayout msColorThree;

  public final RelativeLayout msColorTwo;

  /**
   * msColorViewEight through msColorViewTwo are typed as plain View, so bind passes them through
   * uncast and any widget type is accepted under those ids.
   */
  public final View msColorViewEight;

  public final View msColorViewFive;

  public final View msColorViewFour;

  public final View msColorViewOne;

  public final View msColorViewSeven;

  public final View msColorViewSix;

  public final View msColorViewThree;

  public final View msColorViewTwo;

  /**
   * msFill and msOutline are RadioButtons and msFillTab is a RadioGroup. All three are looked up
   * separately by their own ids.
   */
  public final RadioButton msFill;

  public final RadioGroup msFillTab;

  public final RadioButton msOutline;

  /**
   * Plain View, accepted without a cast.
   */
  public final View msSeparator;

  /**
   * Must be a ConstraintLayout, or the cast in bind throws.
   */
  public final ConstraintLayout msTabSelectorLayout;

  /**
   * msViewEightSelector through msViewTwoSelector are plain View references, passed through
   * uncast.
   */
  public final View msViewEightSelector;

  public final View msViewFiveSelector;

  public final View msViewFourSelector;

  public final View msViewOneSelector;

  /**
   * The only selector with a concrete type; it must be a ShapeableImageView, unlike its eight
   * sibling selectors.
   */
  public final ShapeableImageView msViewRgbSelector;

  public final View msViewSevenSelector;

  public final View msViewSixSelector;

  public final View msViewThreeSelector;

  public final View msViewTwoSelector;

  /**
   * opacityBar, opacityLayout and opacityTv form one SeekBar row: the bar, its ConstraintLayout
   * container and a TextView. thicknessBar, thicknessLayout and thicknessTv form the same pattern.
   */
  public final SeekBar opacityBar;

  public final ConstraintLayout opacityLayout;

  public final TextView opacityTv;

  /**
   * Must be a RelativeLayout under the tabsContainer id.
   */
  public final RelativeLayout tabsContainer;

  public final SeekBar thicknessBar;

  public final ConstraintLayout thicknessLayout;

  public final TextView thicknessTv;

  /**
   * Takes 42 references with no null checks; bind is the path that checks them. The parameters
   * must stay in this exact order, because bind passes them positionally and many share the type
   * View, so a swap would still compile.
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
   * Same object as getRoot, typed as LinearLayoutCompat.
   */
  public final LinearLayoutCompat getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached, with no container layout params.
     */
    public static ShapeFormatLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static ShapeFormatLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shape_format_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ShapeFormatLayoutBinding bind(View rootView) {
        // Lookups run in field order and search rootView and its descendants. The exception names
        // only the first absent id, so fixing one id can reveal the next absent one.
        View closeFormatViewView = rootView.findViewById(R.id.closeFormatView);
        if (closeFormatViewView == null) {
            throw new NullPointerException("Missing required view with ID: closeFormatView");
        }
        View deleteShapeView = rootView.findViewById(R.id.deleteShape);
        if (deleteShapeView == null) {
            throw new NullPointerException("Missing required view with ID: deleteShape");
        }
        // guideline12 is checked before guideline13, so if both are absent the exception names
        // guideline12.
        View guideline12View = rootView.findViewById(R.id.guideline12);
        if (guideline12View == null) {
            throw new NullPointerException("Missing required view with ID: guideline12");
        }
        View guideline13View = rootView.findViewById(R.id.guideline13);
        if (guideline13View == null) {
            throw new NullPointerException("Missing required view with ID: guideline13");
        }
        // These eight ids use underscores (ms_color_eight and so on), unlike the camelCase ids
        // around them, and the messages keep that spelling. They are checked in the order eight,
        // five, four, one, seven, six, three, two: if ms_color_five and ms_color_one are both
        // absent, the message names ms_color_five.
        View msColorEightView = rootView.findViewById(R.id.ms_color_eight);
        if (msColorEightView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_eight");
        }
        View msColorFiveView = rootView.findViewById(R.id.ms_color_five);
        if (msColorFiveView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_five");
        }
        View msColorFourView = rootView.findViewById(R.id.ms_color_four);
        if (msColorFourView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_four");
        }
        View msColorOneView = rootView.findViewById(R.id.ms_color_one);
        if (msColorOneView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_one");
        }
        View msColorSevenView = rootView.findViewById(R.id.ms_color_seven);
        if (msColorSevenView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_seven");
        }
        View msColorSixView = rootView.findViewById(R.id.ms_color_six);
        if (msColorSixView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_six");
        }
        View msColorThreeView = rootView.findViewById(R.id.ms_color_three);
        if (msColorThreeView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_three");
        }
        View msColorTwoView = rootView.findViewById(R.id.ms_color_two);
        if (msColorTwoView == null) {
            throw new NullPointerException("Missing required view with ID: ms_color_two");
        }
        // The msColorView ids are checked in the same eight, five, four, one, seven, six, three,
        // two order, and each only for presence.
        View msColorViewEightView = rootView.findViewById(R.id.msColorViewEight);
        if (msColorViewEightView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewEight");
        }
        View msColorViewFiveView = rootView.findViewById(R.id.msColorViewFive);
        if (msColorViewFiveView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewFive");
        }
        View msColorViewFourView = rootView.findViewById(R.id.msColorViewFour);
        if (msColorViewFourView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewFour");
        }
        View msColorViewOneView = rootView.findViewById(R.id.msColorViewOne);
        if (msColorViewOneView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewOne");
        }
        View msColorViewSevenView = rootView.findViewById(R.id.msColorViewSeven);
        if (msColorViewSevenView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewSeven");
        }
        View msColorViewSixView = rootView.findViewById(R.id.msColorViewSix);
        if (msColorViewSixView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewSix");
        }
        View msColorViewThreeView = rootView.findViewById(R.id.msColorViewThree);
        if (msColorViewThreeView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewThree");
        }
        View msColorViewTwoView = rootView.findViewById(R.id.msColorViewTwo);
        if (msColorViewTwoView == null) {
            throw new NullPointerException("Missing required view with ID: msColorViewTwo");
        }
        // The RadioButtons and their RadioGroup are each checked by id. Whether the buttons sit
        // inside the group is not checked here.
        View msFillView = rootView.findViewById(R.id.msFill);
        if (msFillView == null) {
            throw new NullPointerException("Missing required view with ID: msFill");
        }
        View msFillTabView = rootView.findViewById(R.id.msFillTab);
        if (msFillTabView == null) {
            throw new NullPointerException("Missing required view with ID: msFillTab");
        }
        View msOutlineView = rootView.findViewById(R.id.msOutline);
        if (msOutlineView == null) {
            throw new NullPointerException("Missing required view with ID: msOutline");
        }
        View msSeparatorView = rootView.findViewById(R.id.msSeparator);
        if (msSeparatorView == null) {
            throw new NullPointerException("Missing required view with ID: msSeparator");
        }
        View msTabSelectorLayoutView = rootView.findViewById(R.id.msTabSelectorLayout);
        if (msTabSelectorLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: msTabSelectorLayout");
        }
        // The selector ids follow the same eight, five, four, one order, with msViewRgbSelector
        // checked between One and Seven.
        View msViewEightSelectorView = rootView.findViewById(R.id.msViewEightSelector);
        if (msViewEightSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewEightSelector");
        }
        View msViewFiveSelectorView = rootView.findViewById(R.id.msViewFiveSelector);
        if (msViewFiveSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewFiveSelector");
        }
        View msViewFourSelectorView = rootView.findViewById(R.id.msViewFourSelector);
        if (msViewFourSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewFourSelector");
        }
        View msViewOneSelectorView = rootView.findViewById(R.id.msViewOneSelector);
        if (msViewOneSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewOneSelector");
        }
        // Only checked for presence here. The ShapeableImageView cast happens later, in the return
        // statement.
        View msViewRgbSelectorView = rootView.findViewById(R.id.msViewRgbSelector);
        if (msViewRgbSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewRgbSelector");
        }
        View msViewSevenSelectorView = rootView.findViewById(R.id.msViewSevenSelector);
        if (msViewSevenSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewSevenSelector");
        }
        View msViewSixSelectorView = rootView.findViewById(R.id.msViewSixSelector);
        if (msViewSixSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewSixSelector");
        }
        View msViewThreeSelectorView = rootView.findViewById(R.id.msViewThreeSelector);
        if (msViewThreeSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewThreeSelector");
        }
        View msViewTwoSelectorView = rootView.findViewById(R.id.msViewTwoSelector);
        if (msViewTwoSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: msViewTwoSelector");
        }
        // opacityBar, opacityLayout and opacityTv are checked in that order, ahead of
        // tabsContainer and the thickness group.
        View opacityBarView = rootView.findViewById(R.id.opacityBar);
        if (opacityBarView == null) {
            throw new NullPointerException("Missing required view with ID: opacityBar");
        }
        View opacityLayoutView = rootView.findViewById(R.id.opacityLayout);
        if (opacityLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: opacityLayout");
        }
        View opacityTvView = rootView.findViewById(R.id.opacityTv);
        if (opacityTvView == null) {
            throw new NullPointerException("Missing required view with ID: opacityTv");
        }
        View tabsContainerView = rootView.findViewById(R.id.tabsContainer);
        if (tabsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tabsContainer");
        }
        // The thickness group is checked last, so if thicknessTv is the only absent id, every
        // earlier lookup has already succeeded.
        View thicknessBarView = rootView.findViewById(R.id.thicknessBar);
        if (thicknessBarView == null) {
            throw new NullPointerException("Missing required view with ID: thicknessBar");
        }
        View thicknessLayoutView = rootView.findViewById(R.id.thicknessLayout);
        if (thicknessLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: thicknessLayout");
        }
        View thicknessTvView = rootView.findViewById(R.id.thicknessTv);
        if (thicknessTvView == null) {
            throw new NullPointerException("Missing required view with ID: thicknessTv");
        }
        // The casts run only after all 41 lookups succeed. A wrong widget type under an id
        // therefore throws ClassCastException, not NullPointerException. Uncast View arguments
        // never fail here.
        return new ShapeFormatLayoutBinding((LinearLayoutCompat) rootView, (AppCompatImageView) closeFormatViewView, (AppCompatImageView) deleteShapeView, (Guideline) guideline12View, (Guideline) guideline13View, (RelativeLayout) msColorEightView, (RelativeLayout) msColorFiveView, (RelativeLayout) msColorFourView, (RelativeLayout) msColorOneView, (RelativeLayout) msColorSevenView, (RelativeLayout) msColorSixView, (RelativeLayout) msColorThreeView, (RelativeLayout) msColorTwoView, msColorViewEightView, msColorViewFiveView, msColorViewFourView, msColorViewOneView, msColorViewSevenView, msColorViewSixView, msColorViewThreeView, msColorViewTwoView, (RadioButton) msFillView, (RadioGroup) msFillTabView, (RadioButton) msOutlineView, msSeparatorView, (ConstraintLayout) msTabSelectorLayoutView, msViewEightSelectorView, msViewFiveSelectorView, msViewFourSelectorView, msViewOneSelectorView, (ShapeableImageView) msViewRgbSelectorView, msViewSevenSelectorView, msViewSixSelectorView, msViewThreeSelectorView, msViewTwoSelectorView, (SeekBar) opacityBarView, (ConstraintLayout) opacityLayoutView, (TextView) opacityTvView, (RelativeLayout) tabsContainerView, (SeekBar) thicknessBarView, (ConstraintLayout) thicknessLayoutView, (TextView) thicknessTvView);
    }
}
