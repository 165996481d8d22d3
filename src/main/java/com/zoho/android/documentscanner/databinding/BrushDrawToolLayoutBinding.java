package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fixed references to the brush tool strip. The tool containers are RelativeLayouts, and the icons
 * are AppCompatImageViews.
 */
public final class BrushDrawToolLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout brushDrawMainlayout;

  public final RelativeLayout eraser;

  public final RelativeLayout highlighter;

  public final AppCompatImageView ivEraser;

  public final AppCompatImageView ivMarker;

  public final AppCompatImageView ivPen;

  public final AppCompatImageView ivPencil;

  public final RelativeLayout pen;

  public final RelativeLayout pencil;

  /**
   * Several arguments share a type: rootView and brushDrawMainlayout, eraser and highlighter, the
   * four icons, and pen and pencil. A swap within any of these groups compiles silently, so follow
   * the field order.
   */
  public BrushDrawToolLayoutBinding(LinearLayout rootView, LinearLayout brushDrawMainlayout,
      RelativeLayout eraser, RelativeLayout highlighter, AppCompatImageView ivEraser,
      AppCompatImageView ivMarker, AppCompatImageView ivPen, AppCompatImageView ivPencil,
      RelativeLayout pen, RelativeLayout pencil) {
    this.rootView = rootView;
    this.brushDrawMainlayout = brushDrawMainlayout;
    this.eraser = eraser;
    this.highlighter = highlighter;
    this.ivEraser = ivEraser;
    this.ivMarker = ivMarker;
    this.ivPen = ivPen;
    this.ivPencil = ivPencil;
    this.pen = pen;
    this.pencil = pencil;
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
