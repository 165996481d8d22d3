/*
 * Maps the brush_draw_tool_size_layout resource onto typed fields, so callers reach its views
 * without repeating id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required id under that root, throws NullPointerException at the
 * first id it cannot find, then casts every result and hands them all to the constructor. The
 * binding only holds references and keeps no other state, and each inflate call builds a new,
 * separate tree.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.OpacitySlider;

/**
 * The root is a LinearLayout because bind casts the view it is given to that type; binding a tree
 * whose root is any other class throws ClassCastException.
 */
public final class BrushDrawToolSizeLayoutBinding implements ViewBinding {
  /**
   * Private, but it can be read through two getters: getRootLayout returns it as a LinearLayout
   * and getRoot returns it as a plain View.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout brushMainlayout;

  @androidx.annotation.NonNull
  public final LinearLayout clSize;

  @androidx.annotation.NonNull
  public final LinearLayout llSubContainer;

  /**
   * The four pointerX views are kept as plain View, and bind stores them without a cast. Any view
   * class is therefore accepted at those ids, and a caller that needs a subtype has to cast the
   * view itself.
   */
  @androidx.annotation.NonNull
  public final View pointerFour;

  @androidx.annotation.NonNull
  public final View pointerOne;

  @androidx.annotation.NonNull
  public final View pointerThree;

  @androidx.annotation.NonNull
  public final View pointerTwo;

  /**
   * The four rlSizeX rows are cast to RelativeLayout in bind, so the layout must declare that
   * class or a subclass at each of these ids.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeFour;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeOne;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeThree;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSizeTwo;

  /**
   * bind casts this view to the project's OpacitySlider, even though the name's prefix matches the
   * RelativeLayout fields; the view declared at rlSlider must be an OpacitySlider or a subclass of
   * it.
   */
  @androidx.annotation.NonNull
  public final OpacitySlider rlSlider;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTransparency;

  /**
   * Like the pointer views, the sizeViewX views and viewSeparator are plain View, so no cast in
   * bind can fail for them.
   */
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
   * The constructor is public and stores its arguments exactly as given, with no checks. The
   * NonNull annotations only serve lint, so a null value is kept only when a caller passes it
   * directly; bind always passes found, non-null views.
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
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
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

    /**
     * Inflates with no parent, so the layout_ attributes on the root get no parent to produce
     * LayoutParams from. The caller must add the returned root to a container itself.
     */
    public static BrushDrawToolSizeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; if attachToParent is true and parent
     * is null, parent.addView throws NullPointerException.
     */
    public static BrushDrawToolSizeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when the root will be attached, so that inflate returns the layout's
        // own root and not parent, which is the view bind needs. parent still supplies the
        // LayoutParams for that root.
        View root = inflater.inflate(R.layout.brush_draw_tool_size_layout, parent, false);
        if (attachToParent) {
            // Adding the view here gives the same tree that letting the inflater attach it would,
            // while root keeps pointing at the inflated view.
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing id throws while the inflated view is
        // already a child of parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BrushDrawToolSizeLayoutBinding bind(View rootView) {
        // Each id is checked before the next one is looked up, so only the first missing id is
        // reported; once that one is fixed, the next missing id may appear.
        View brushMainlayoutView = rootView.findViewById(R.id.brushMainlayout);
        if (brushMainlayoutView == null) {
            throw new NullPointerException("Missing required view with ID: brushMainlayout");
        }
        View clSizeView = rootView.findViewById(R.id.clSize);
        if (clSizeView == null) {
            throw new NullPointerException("Missing required view with ID: clSize");
        }
        View llSubContainerView = rootView.findViewById(R.id.llSubContainer);
        if (llSubContainerView == null) {
            throw new NullPointerException("Missing required view with ID: llSubContainer");
        }
        View pointerFourView = rootView.findViewById(R.id.pointerFour);
        if (pointerFourView == null) {
            throw new NullPointerException("Missing required view with ID: pointerFour");
        }
        View pointerOneView = rootView.findViewById(R.id.pointerOne);
        if (pointerOneView == null) {
            throw new NullPointerException("Missing required view with ID: pointerOne");
        }
        View pointerThreeView = rootView.findViewById(R.id.pointerThree);
        if (pointerThreeView == null) {
            throw new NullPointerException("Missing required view with ID: pointerThree");
        }
        View pointerTwoView = rootView.findViewById(R.id.pointerTwo);
        if (pointerTwoView == null) {
            throw new NullPointerException("Missing required view with ID: pointerTwo");
        }
        View rlSizeFourView = rootView.findViewById(R.id.rlSizeFour);
        if (rlSizeFourView == null) {
            throw new NullPointerException("Missing required view with ID: rlSizeFour");
        }
        View rlSizeOneView = rootView.findViewById(R.id.rlSizeOne);
        if (rlSizeOneView == null) {
            throw new NullPointerException("Missing required view with ID: rlSizeOne");
        }
        View rlSizeThreeView = rootView.findViewById(R.id.rlSizeThree);
        if (rlSizeThreeView == null) {
            throw new NullPointerException("Missing required view with ID: rlSizeThree");
        }
        View rlSizeTwoView = rootView.findViewById(R.id.rlSizeTwo);
        if (rlSizeTwoView == null) {
            throw new NullPointerException("Missing required view with ID: rlSizeTwo");
        }
        View rlSliderView = rootView.findViewById(R.id.rlSlider);
        if (rlSliderView == null) {
            throw new NullPointerException("Missing required view with ID: rlSlider");
        }
        View rlTransparencyView = rootView.findViewById(R.id.rlTransparency);
        if (rlTransparencyView == null) {
            throw new NullPointerException("Missing required view with ID: rlTransparency");
        }
        View sizeViewFourView = rootView.findViewById(R.id.sizeViewFour);
        if (sizeViewFourView == null) {
            throw new NullPointerException("Missing required view with ID: sizeViewFour");
        }
        View sizeViewOneView = rootView.findViewById(R.id.sizeViewOne);
        if (sizeViewOneView == null) {
            throw new NullPointerException("Missing required view with ID: sizeViewOne");
        }
        View sizeViewThreeView = rootView.findViewById(R.id.sizeViewThree);
        if (sizeViewThreeView == null) {
            throw new NullPointerException("Missing required view with ID: sizeViewThree");
        }
        View sizeViewTwoView = rootView.findViewById(R.id.sizeViewTwo);
        if (sizeViewTwoView == null) {
            throw new NullPointerException("Missing required view with ID: sizeViewTwo");
        }
        View viewSeparatorView = rootView.findViewById(R.id.viewSeparator);
        if (viewSeparatorView == null) {
            throw new NullPointerException("Missing required view with ID: viewSeparator");
        }
        // The casts run only after every lookup has passed its null check. A view whose class does
        // not match its field type throws ClassCastException here, with nothing yet stored.
        return new BrushDrawToolSizeLayoutBinding((LinearLayout) rootView, (LinearLayout) brushMainlayoutView, (LinearLayout) clSizeView, (LinearLayout) llSubContainerView, pointerFourView, pointerOneView, pointerThreeView, pointerTwoView, (RelativeLayout) rlSizeFourView, (RelativeLayout) rlSizeOneView, (RelativeLayout) rlSizeThreeView, (RelativeLayout) rlSizeTwoView, (OpacitySlider) rlSliderView, (RelativeLayout) rlTransparencyView, sizeViewFourView, sizeViewOneView, sizeViewThreeView, sizeViewTwoView, viewSeparatorView);
    }
}
