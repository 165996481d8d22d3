package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.handdraw.PaintView;
import com.zoho.android.documentscanner.handdraw.SketchCustomLayout;
import com.zoho.android.documentscanner.handdraw.SketchCustomViewPager;
import com.zoho.android.documentscanner.handdraw.ZoomView;

/**
 * Views of the sketch screen: the PaintView, ZoomView, pager, brush card, shape layout and a
 * nested toolbar binding.
 */
public final class SketchFragmentBinding implements Event2 {
  private final RelativeLayout rootView;

  public final FrameLayout addNoteSyncSnackbarContainer;

  /**
   * This is not a View but a nested SketchToolbarBinding. Its buttons are reached through its own
   * fields, and its root through its getRoot.
   */
  public final SketchToolbarBinding addNoteTitlebar;

  public final FrameLayout blackTransparentShadow;

  public final RelativeLayout container;

  public final CardView cvBrushLayout;

  public final FrameLayout fullscreenExit;

  public final RelativeLayout handdrawParentLayout;

  public final FrameLayout manualShapeLayout;

  public final FrameLayout noteRootContainer;

  public final SketchCustomViewPager pager;

  public final SketchCustomLayout paintBgView;

  public final PaintView paintView;

  public final AppCompatImageView paintViewBgImage;

  public final AppCompatImageView revertSketchImgview;

  public final AppCompatImageView selectedBrush;

  public final FrameLayout tempRevertSketch;

  public final ZoomView zoomView;

  /**
   * Six FrameLayouts, three RelativeLayouts including the root, and three AppCompatImageViews
   * share types. Arguments must follow this exact alphabetical order, because a swap compiles but
   * binds the wrong view.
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
   * Named like View.getRootView, but this class is not a View. It returns rootView typed as
   * RelativeLayout.
   */
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
