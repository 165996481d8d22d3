/*
 * Binds the six LinearLayouts of brush_shape_tool_layout (llArrow, llCallout, llCircle, llLine,
 * llSquare and llTriangle) under a LinearLayout root. inflate builds the tree and bind looks up
 * each id in turn, throwing NullPointerException for the first one missing, then casts them all
 * and builds the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Every field, including the root, is a LinearLayout, so each cast in bind targets that single
 * class.
 */
public final class BrushShapeToolLayoutBinding implements ViewBinding {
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
   * Public and without checks; bind is the path that guarantees every argument was found in the
   * tree.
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

  /**
   * Returns the root as a LinearLayout; getRoot returns the same object typed as View.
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

    public static BrushShapeToolLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    public static BrushShapeToolLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the shape layout's own root, which bind needs,
        // and still lets parent supply its LayoutParams.
        View root = inflater.inflate(R.layout.brush_shape_tool_layout, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so a missing id throws with the view already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static BrushShapeToolLayoutBinding bind(View rootView) {
        // The ids are checked in declaration order, and the exception names only the first absent
        // one.
        View llArrowView = rootView.findViewById(R.id.llArrow);
        if (llArrowView == null) {
            throw new NullPointerException("Missing required view with ID: llArrow");
        }
        View llCalloutView = rootView.findViewById(R.id.llCallout);
        if (llCalloutView == null) {
            throw new NullPointerException("Missing required view with ID: llCallout");
        }
        View llCircleView = rootView.findViewById(R.id.llCircle);
        if (llCircleView == null) {
            throw new NullPointerException("Missing required view with ID: llCircle");
        }
        View llLineView = rootView.findViewById(R.id.llLine);
        if (llLineView == null) {
            throw new NullPointerException("Missing required view with ID: llLine");
        }
        View llSquareView = rootView.findViewById(R.id.llSquare);
        if (llSquareView == null) {
            throw new NullPointerException("Missing required view with ID: llSquare");
        }
        View llTriangleView = rootView.findViewById(R.id.llTriangle);
        if (llTriangleView == null) {
            throw new NullPointerException("Missing required view with ID: llTriangle");
        }
        // A view at any of these ids that is not a LinearLayout makes this line throw
        // ClassCastException.
        return new BrushShapeToolLayoutBinding((LinearLayout) rootView, (LinearLayout) llArrowView, (LinearLayout) llCalloutView, (LinearLayout) llCircleView, (LinearLayout) llLineView, (LinearLayout) llSquareView, (LinearLayout) llTriangleView);
    }
}
