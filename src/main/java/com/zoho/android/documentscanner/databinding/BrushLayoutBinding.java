/*
 * Gives typed access to the views of the brush_layout resource under a RelativeLayout root. These
 * are eight colorX containers, each with matching colorViewX and viewXSelector views, plus a
 * viewRgbSelector image, pen, pencil, highlighter and eraser rows with their image views, a
 * ViewPager2 with a TabLayout, and a nested binding for shapeFormatContainer. inflate builds the
 * tree and calls bind. bind checks each id in a fixed order and throws NullPointerException at the
 * first one missing; only then does it cast the views and assemble the nested binding. No
 * listeners, adapters or selection state are set here.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * The root is cast to RelativeLayout in bind, so the layout's top-level element must be a
 * RelativeLayout or a subclass of it.
 */
public final class BrushLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * brushContainer and entireBrushLayout are cast to LinearLayout. brushMainlayout is a
   * RelativeLayout here, even though a field with the same name is a LinearLayout in the
   * size-layout binding.
   */
  @androidx.annotation.NonNull
  public final LinearLayout brushContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout brushMainlayout;

  /**
   * ViewPager2 from AndroidX. This binding attaches no adapter, so the pager shows no pages until
   * a caller sets one.
   */
  @androidx.annotation.NonNull
  public final ViewPager2 brushPager;

  /**
   * ConstraintLayout from the AndroidX constraintlayout library; the cast in bind requires that
   * class or a subclass at clColorSpots.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout clColorSpots;

  /**
   * The colorX fields are declared in alphabetical order of their number words (Eight, Five, Four,
   * One, Seven, Six, Three, Two), not in numeric order. The constructor parameters, the bind
   * lookups and the final constructor call use the same order, so a new slot must go into the
   * matching position in all of them.
   */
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

  /**
   * The colorViewX views are plain View and bind stores them uncast, so any view class is accepted
   * at those ids.
   */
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

  /**
   * eraser and highlighter are RelativeLayouts, cast the same way as pen and pencil further down.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout eraser;

  @androidx.annotation.NonNull
  public final RelativeLayout highlighter;

  /**
   * ivEraser is a single AppCompatImageView, while marker, pen and pencil each have three image
   * views.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView ivEraser;

  /**
   * Marker, pen and pencil each have three AppCompatImageView fields, Body, Nib and NibTip, and
   * bind casts all nine of them to that class.
   */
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
   * This field is a binding, not a View. bind finds the view at shapeFormatContainer and passes it
   * to ShapeFormatLayoutBinding.bind, and the views of that included block are reached through the
   * object returned.
   */
  @androidx.annotation.NonNull
  public final ShapeFormatLayoutBinding shapeFormatContainer;

  /**
   * Found under the resource id tab_layout. The field uses a camel-case name, so searching the XML
   * for tabLayout finds nothing.
   */
  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  /**
   * The eight numbered viewXSelector fields are plain View with no cast. viewRgbSelector is the
   * only selector with a concrete class.
   */
  @androidx.annotation.NonNull
  public final View viewEightSelector;

  @androidx.annotation.NonNull
  public final View viewFiveSelector;

  @androidx.annotation.NonNull
  public final View viewFourSelector;

  @androidx.annotation.NonNull
  public final View viewOneSelector;

  /**
   * Cast to ShapeableImageView from Material Components; a plain ImageView at this id makes bind
   * throw ClassCastException.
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
   * Public and without checks, so a binding can also be assembled from views obtained some other
   * way. The parameter order must match the argument order at the end of bind exactly.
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
   * Same object as getRoot, returned as RelativeLayout so callers do not need a cast.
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

    /**
     * With no parent, the root gets no LayoutParams from a container; the caller has to attach it
     * and supply them.
     */
    public static BrushLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because parent.addView is called on
     * it.
     */
    public static BrushLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the brush_layout root itself, which bind needs, while parent,
        // if given, still provides the root's LayoutParams.
        View root = inflater.inflate(R.layout.brush_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any attach, so if an id is missing, the exception leaves the new view
        // already inside parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BrushLayoutBinding bind(View rootView) {
        // The lookups follow the field order, so the NullPointerException message names the first
        // missing id in that order; for example, with both colorFour and colorOne absent, only
        // colorFour is reported.
        View brushContainerView = rootView.findViewById(R.id.brushContainer);
        if (brushContainerView == null) {
            throw new NullPointerException("Missing required view with ID: brushContainer");
        }
        View brushMainlayoutView = rootView.findViewById(R.id.brushMainlayout);
        if (brushMainlayoutView == null) {
            throw new NullPointerException("Missing required view with ID: brushMainlayout");
        }
        View brushPagerView = rootView.findViewById(R.id.brushPager);
        if (brushPagerView == null) {
            throw new NullPointerException("Missing required view with ID: brushPager");
        }
        View clColorSpotsView = rootView.findViewById(R.id.clColorSpots);
        if (clColorSpotsView == null) {
            throw new NullPointerException("Missing required view with ID: clColorSpots");
        }
        View colorEightView = rootView.findViewById(R.id.colorEight);
        if (colorEightView == null) {
            throw new NullPointerException("Missing required view with ID: colorEight");
        }
        View colorFiveView = rootView.findViewById(R.id.colorFive);
        if (colorFiveView == null) {
            throw new NullPointerException("Missing required view with ID: colorFive");
        }
        View colorFourView = rootView.findViewById(R.id.colorFour);
        if (colorFourView == null) {
            throw new NullPointerException("Missing required view with ID: colorFour");
        }
        View colorOneView = rootView.findViewById(R.id.colorOne);
        if (colorOneView == null) {
            throw new NullPointerException("Missing required view with ID: colorOne");
        }
        View colorSevenView = rootView.findViewById(R.id.colorSeven);
        if (colorSevenView == null) {
            throw new NullPointerException("Missing required view with ID: colorSeven");
        }
        View colorSixView = rootView.findViewById(R.id.colorSix);
        if (colorSixView == null) {
            throw new NullPointerException("Missing required view with ID: colorSix");
        }
        View colorThreeView = rootView.findViewById(R.id.colorThree);
        if (colorThreeView == null) {
            throw new NullPointerException("Missing required view with ID: colorThree");
        }
        View colorTwoView = rootView.findViewById(R.id.colorTwo);
        if (colorTwoView == null) {
            throw new NullPointerException("Missing required view with ID: colorTwo");
        }
        View colorViewEightView = rootView.findViewById(R.id.colorViewEight);
        if (colorViewEightView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewEight");
        }
        View colorViewFiveView = rootView.findViewById(R.id.colorViewFive);
        if (colorViewFiveView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewFive");
        }
        View colorViewFourView = rootView.findViewById(R.id.colorViewFour);
        if (colorViewFourView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewFour");
        }
        View colorViewOneView = rootView.findViewById(R.id.colorViewOne);
        if (colorViewOneView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewOne");
        }
        View colorViewSevenView = rootView.findViewById(R.id.colorViewSeven);
        if (colorViewSevenView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewSeven");
        }
        View colorViewSixView = rootView.findViewById(R.id.colorViewSix);
        if (colorViewSixView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewSix");
        }
        View colorViewThreeView = rootView.findViewById(R.id.colorViewThree);
        if (colorViewThreeView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewThree");
        }
        View colorViewTwoView = rootView.findViewById(R.id.colorViewTwo);
        if (colorViewTwoView == null) {
            throw new NullPointerException("Missing required view with ID: colorViewTwo");
        }
        View entireBrushLayoutView = rootView.findViewById(R.id.entireBrushLayout);
        if (entireBrushLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: entireBrushLayout");
        }
        View eraserView = rootView.findViewById(R.id.eraser);
        if (eraserView == null) {
            throw new NullPointerException("Missing required view with ID: eraser");
        }
        View highlighterView = rootView.findViewById(R.id.highlighter);
        if (highlighterView == null) {
            throw new NullPointerException("Missing required view with ID: highlighter");
        }
        View ivEraserView = rootView.findViewById(R.id.ivEraser);
        if (ivEraserView == null) {
            throw new NullPointerException("Missing required view with ID: ivEraser");
        }
        View ivMarkerBodyView = rootView.findViewById(R.id.ivMarkerBody);
        if (ivMarkerBodyView == null) {
            throw new NullPointerException("Missing required view with ID: ivMarkerBody");
        }
        View ivMarkerNibView = rootView.findViewById(R.id.ivMarkerNib);
        if (ivMarkerNibView == null) {
            throw new NullPointerException("Missing required view with ID: ivMarkerNib");
        }
        View ivMarkerNibTipView = rootView.findViewById(R.id.ivMarkerNibTip);
        if (ivMarkerNibTipView == null) {
            throw new NullPointerException("Missing required view with ID: ivMarkerNibTip");
        }
        View ivPenBodyView = rootView.findViewById(R.id.ivPenBody);
        if (ivPenBodyView == null) {
            throw new NullPointerException("Missing required view with ID: ivPenBody");
        }
        View ivPenNibView = rootView.findViewById(R.id.ivPenNib);
        if (ivPenNibView == null) {
            throw new NullPointerException("Missing required view with ID: ivPenNib");
        }
        View ivPenNibTipView = rootView.findViewById(R.id.ivPenNibTip);
        if (ivPenNibTipView == null) {
            throw new NullPointerException("Missing required view with ID: ivPenNibTip");
        }
        View ivPencilBodyView = rootView.findViewById(R.id.ivPencilBody);
        if (ivPencilBodyView == null) {
            throw new NullPointerException("Missing required view with ID: ivPencilBody");
        }
        View ivPencilNibView = rootView.findViewById(R.id.ivPencilNib);
        if (ivPencilNibView == null) {
            throw new NullPointerException("Missing required view with ID: ivPencilNib");
        }
        View ivPencilNibTipView = rootView.findViewById(R.id.ivPencilNibTip);
        if (ivPencilNibTipView == null) {
            throw new NullPointerException("Missing required view with ID: ivPencilNibTip");
        }
        View penView = rootView.findViewById(R.id.pen);
        if (penView == null) {
            throw new NullPointerException("Missing required view with ID: pen");
        }
        View pencilView = rootView.findViewById(R.id.pencil);
        if (pencilView == null) {
            throw new NullPointerException("Missing required view with ID: pencil");
        }
        // Only found and null-checked here. The nested ShapeFormatLayoutBinding.bind runs later,
        // inside the final constructor call, so anything it throws comes after every check in this
        // method has passed.
        View shapeFormatContainerView = rootView.findViewById(R.id.shapeFormatContainer);
        if (shapeFormatContainerView == null) {
            throw new NullPointerException("Missing required view with ID: shapeFormatContainer");
        }
        // The resource id is tab_layout, and it is stored in the tabLayout field.
        View tabLayoutView = rootView.findViewById(R.id.tab_layout);
        if (tabLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: tab_layout");
        }
        View viewEightSelectorView = rootView.findViewById(R.id.viewEightSelector);
        if (viewEightSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewEightSelector");
        }
        View viewFiveSelectorView = rootView.findViewById(R.id.viewFiveSelector);
        if (viewFiveSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewFiveSelector");
        }
        View viewFourSelectorView = rootView.findViewById(R.id.viewFourSelector);
        if (viewFourSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewFourSelector");
        }
        View viewOneSelectorView = rootView.findViewById(R.id.viewOneSelector);
        if (viewOneSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewOneSelector");
        }
        // Null-checked like the other selectors; the ShapeableImageView cast happens only at the
        // end.
        View viewRgbSelectorView = rootView.findViewById(R.id.viewRgbSelector);
        if (viewRgbSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewRgbSelector");
        }
        View viewSevenSelectorView = rootView.findViewById(R.id.viewSevenSelector);
        if (viewSevenSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewSevenSelector");
        }
        View viewSixSelectorView = rootView.findViewById(R.id.viewSixSelector);
        if (viewSixSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewSixSelector");
        }
        View viewThreeSelectorView = rootView.findViewById(R.id.viewThreeSelector);
        if (viewThreeSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewThreeSelector");
        }
        View viewTwoSelectorView = rootView.findViewById(R.id.viewTwoSelector);
        if (viewTwoSelectorView == null) {
            throw new NullPointerException("Missing required view with ID: viewTwoSelector");
        }
        // Java evaluates the arguments left to right, so a ClassCastException from any cast before
        // shapeFormatContainerView is raised before ShapeFormatLayoutBinding.bind is called. A
        // wrong-typed view after it is only detected once the nested bind has returned.
        return new BrushLayoutBinding((RelativeLayout) rootView, (LinearLayout) brushContainerView, (RelativeLayout) brushMainlayoutView, (ViewPager2) brushPagerView, (ConstraintLayout) clColorSpotsView, (RelativeLayout) colorEightView, (RelativeLayout) colorFiveView, (RelativeLayout) colorFourView, (RelativeLayout) colorOneView, (RelativeLayout) colorSevenView, (RelativeLayout) colorSixView, (RelativeLayout) colorThreeView, (RelativeLayout) colorTwoView, colorViewEightView, colorViewFiveView, colorViewFourView, colorViewOneView, colorViewSevenView, colorViewSixView, colorViewThreeView, colorViewTwoView, (LinearLayout) entireBrushLayoutView, (RelativeLayout) eraserView, (RelativeLayout) highlighterView, (AppCompatImageView) ivEraserView, (AppCompatImageView) ivMarkerBodyView, (AppCompatImageView) ivMarkerNibView, (AppCompatImageView) ivMarkerNibTipView, (AppCompatImageView) ivPenBodyView, (AppCompatImageView) ivPenNibView, (AppCompatImageView) ivPenNibTipView, (AppCompatImageView) ivPencilBodyView, (AppCompatImageView) ivPencilNibView, (AppCompatImageView) ivPencilNibTipView, (RelativeLayout) penView, (RelativeLayout) pencilView, ShapeFormatLayoutBinding.bind(shapeFormatContainerView), (TabLayout) tabLayoutView, viewEightSelectorView, viewFiveSelectorView, viewFourSelectorView, viewOneSelectorView, (ShapeableImageView) viewRgbSelectorView, viewSevenSelectorView, viewSixSelectorView, viewThreeSelectorView, viewTwoSelectorView);
    }
}
