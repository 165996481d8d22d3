/*
 * Binds the sketch_fragment layout, a RelativeLayout root holding the drawing area's containers,
 * image views and custom sketch widgets, plus a nested toolbar binding. inflate builds the tree
 * and passes the root to bind. bind looks up 17 ids in field order and throws a
 * NullPointerException on the first absent one. The return statement then builds a
 * SketchToolbarBinding from the add_note_titlebar view, so that subtree must also pass
 * SketchToolbarBinding's own checks. Every field is final and set once in the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.handdraw.PaintView;
import com.zoho.android.documentscanner.handdraw.SketchCustomLayout;
import com.zoho.android.documentscanner.handdraw.SketchCustomViewPager;
import com.zoho.android.documentscanner.handdraw.ZoomView;

public final class SketchFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * A FrameLayout under addNoteSyncSnackbarContainer, the first id bind checks.
   */
  public final FrameLayout addNoteSyncSnackbarContainer;

  /**
   * A nested binding, not a view. bind creates it by calling SketchToolbarBinding.bind on the
   * add_note_titlebar view, so that view must be an AppBarLayout containing every toolbar id.
   */
  public final SketchToolbarBinding addNoteTitlebar;

  public final FrameLayout blackTransparentShadow;

  public final RelativeLayout container;

  /**
   * Must be a CardView under the cv_brush_layout id.
   */
  public final CardView cvBrushLayout;

  public final FrameLayout fullscreenExit;

  public final RelativeLayout handdrawParentLayout;

  public final FrameLayout manualShapeLayout;

  public final FrameLayout noteRootContainer;

  /**
   * Must be the app's SketchCustomViewPager class under the pager id.
   */
  public final SketchCustomViewPager pager;

  /**
   * Must be the app's SketchCustomLayout class under paint_bg_view. It is separate from paintView
   * and paintViewBgImage.
   */
  public final SketchCustomLayout paintBgView;

  /**
   * Must be the app's PaintView class under the paintView id.
   */
  public final PaintView paintView;

  public final AppCompatImageView paintViewBgImage;

  public final AppCompatImageView revertSketchImgview;

  public final AppCompatImageView selectedBrush;

  public final FrameLayout tempRevertSketch;

  /**
   * Must be the app's ZoomView class under zoom_view, the last id checked.
   */
  public final ZoomView zoomView;

  /**
   * Takes 18 references without null checks. The nested toolbar binding is passed in already
   * built; bind is the path that checks it.
   */
  public SketchFragmentBinding(RelativeLayout rootView,
      FrameLayout addNoteSyncSnackbarContainer,
      SketchToolbarBinding addNoteTitlebar,
      FrameLayout blackTransparentShadow, RelativeLayout container,
      CardView cvBrushLayout, FrameLayout fullscreenExit,
      RelativeLayout handdrawParentLayout, FrameLayout manualShapeLayout,
      FrameLayout noteRootContainer, SketchCustomViewPager pager,
      SketchCustomLayout paintBgView, PaintView paintView,
      AppCompatImageView paintViewBgImage,
      AppCompatImageView revertSketchImgview,
      AppCompatImageView selectedBrush, FrameLayout tempRevertSketch,
      ZoomView zoomView) {
    this.rootView = rootView;
    this.addNoteSyncSnackbarContainer = addNoteSyncSnackbarContainer;
    this.addNoteTitlebar = addNoteTitlebar;
    this.blackTransparentShadow = blackTransparentShadow;
    this.container = container;
    this.cvBrushLayout = cvBrushLayout;
    this.fullscreenExit = fullscreenExit;
    this.handdrawParentLayout = handdrawParentLayout;
    this.manualShapeLayout = manualShapeLayout;
    this.noteRootContainer = noteRootContainer;
    this.pager = pager;
    this.paintBgView = paintBgView;
    this.paintView = paintView;
    this.paintViewBgImage = paintViewBgImage;
    this.revertSketchImgview = revertSketchImgview;
    this.selectedBrush = selectedBrush;
    this.tempRevertSketch = tempRevertSketch;
    this.zoomView = zoomView;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SketchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static SketchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sketch_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SketchFragmentBinding bind(View rootView) {
        // Each lookup searches rootView and its descendants. The exception names the first absent
        // id in field order, for example container before pager.
        View addNoteSyncSnackbarContainerView = rootView.findViewById(R.id.addNoteSyncSnackbarContainer);
        if (addNoteSyncSnackbarContainerView == null) {
            throw new NullPointerException("Missing required view with ID: addNoteSyncSnackbarContainer");
        }
        // Only the presence of the toolbar root is checked here. Its children are checked later,
        // inside SketchToolbarBinding.bind in the return statement, so an absent toolbar child is
        // reported only after all 17 ids here are found, and its message names the child id, such
        // as toolbar_cancel.
        View addNoteTitlebarView = rootView.findViewById(R.id.add_note_titlebar);
        if (addNoteTitlebarView == null) {
            throw new NullPointerException("Missing required view with ID: add_note_titlebar");
        }
        View blackTransparentShadowView = rootView.findViewById(R.id.black_transparent_shadow);
        if (blackTransparentShadowView == null) {
            throw new NullPointerException("Missing required view with ID: black_transparent_shadow");
        }
        View containerView = rootView.findViewById(R.id.container);
        if (containerView == null) {
            throw new NullPointerException("Missing required view with ID: container");
        }
        View cvBrushLayoutView = rootView.findViewById(R.id.cv_brush_layout);
        if (cvBrushLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cv_brush_layout");
        }
        View fullscreenExitView = rootView.findViewById(R.id.fullscreen_exit);
        if (fullscreenExitView == null) {
            throw new NullPointerException("Missing required view with ID: fullscreen_exit");
        }
        View handdrawParentLayoutView = rootView.findViewById(R.id.handdraw_parent_layout);
        if (handdrawParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: handdraw_parent_layout");
        }
        View manualShapeLayoutView = rootView.findViewById(R.id.manual_shape_layout);
        if (manualShapeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: manual_shape_layout");
        }
        View noteRootContainerView = rootView.findViewById(R.id.noteRootContainer);
        if (noteRootContainerView == null) {
            throw new NullPointerException("Missing required view with ID: noteRootContainer");
        }
        View pagerView = rootView.findViewById(R.id.pager);
        if (pagerView == null) {
            throw new NullPointerException("Missing required view with ID: pager");
        }
        View paintBgViewView = rootView.findViewById(R.id.paint_bg_view);
        if (paintBgViewView == null) {
            throw new NullPointerException("Missing required view with ID: paint_bg_view");
        }
        // paintView is checked before paintViewBgImage, and both after paint_bg_view.
        View paintViewView = rootView.findViewById(R.id.paintView);
        if (paintViewView == null) {
            throw new NullPointerException("Missing required view with ID: paintView");
        }
        View paintViewBgImageView = rootView.findViewById(R.id.paintViewBgImage);
        if (paintViewBgImageView == null) {
            throw new NullPointerException("Missing required view with ID: paintViewBgImage");
        }
        View revertSketchImgviewView = rootView.findViewById(R.id.revert_sketch_imgview);
        if (revertSketchImgviewView == null) {
            throw new NullPointerException("Missing required view with ID: revert_sketch_imgview");
        }
        View selectedBrushView = rootView.findViewById(R.id.selected_brush);
        if (selectedBrushView == null) {
            throw new NullPointerException("Missing required view with ID: selected_brush");
        }
        View tempRevertSketchView = rootView.findViewById(R.id.temp_revert_sketch);
        if (tempRevertSketchView == null) {
            throw new NullPointerException("Missing required view with ID: temp_revert_sketch");
        }
        View zoomViewView = rootView.findViewById(R.id.zoom_view);
        if (zoomViewView == null) {
            throw new NullPointerException("Missing required view with ID: zoom_view");
        }
        // SketchToolbarBinding.bind runs before any of the casts that follow it, so a toolbar
        // problem surfaces first. Otherwise a ClassCastException is thrown if a view under any id
        // has the wrong type.
        return new SketchFragmentBinding((RelativeLayout) rootView, (FrameLayout) addNoteSyncSnackbarContainerView, SketchToolbarBinding.bind(addNoteTitlebarView), (FrameLayout) blackTransparentShadowView, (RelativeLayout) containerView, (CardView) cvBrushLayoutView, (FrameLayout) fullscreenExitView, (RelativeLayout) handdrawParentLayoutView, (FrameLayout) manualShapeLayoutView, (FrameLayout) noteRootContainerView, (SketchCustomViewPager) pagerView, (SketchCustomLayout) paintBgViewView, (PaintView) paintViewView, (AppCompatImageView) paintViewBgImageView, (AppCompatImageView) revertSketchImgviewView, (AppCompatImageView) selectedBrushView, (FrameLayout) tempRevertSketchView, (ZoomView) zoomViewView);
    }
}
