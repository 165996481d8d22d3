package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Toolbar views: cancel, done, undo and redo icons plus a center container, under an AppBarLayout
 * root.
 */
public final class SketchToolbarBinding implements Event2 {
  private final AppBarLayout rootView;

  public final RelativeLayout centerContainer;

  public final View centerView;

  public final Toolbar toolBar;

  public final AppBarLayout toolBarLayout;

  public final ImageView toolbarCancel;

  public final ImageView toolbarDone;

  public final ImageView toolbarRedo;

  public final ImageView toolbarUndo;

  /**
   * rootView and toolBarLayout are both AppBarLayout. getRoot returns the first argument, so their
   * order matters.
   */
  public SketchToolbarBinding(AppBarLayout rootView,
      RelativeLayout centerContainer, View centerView, Toolbar toolBar,
      AppBarLayout toolBarLayout, ImageView toolbarCancel,
      ImageView toolbarDone, ImageView toolbarRedo,
      ImageView toolbarUndo) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.centerView = centerView;
    this.toolBar = toolBar;
    this.toolBarLayout = toolBarLayout;
    this.toolbarCancel = toolbarCancel;
    this.toolbarDone = toolbarDone;
    this.toolbarRedo = toolbarRedo;
    this.toolbarUndo = toolbarUndo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
