package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the undo and redo icons. getRoot returns rootView as a View.
 */
public final class SketchControlsLayoutBinding implements Event2 {
  private RelativeLayout rootView;

  public AppCompatImageView redo;

  public AppCompatImageView undo;

  @Override
  public View getRoot() {
    return rootView;
  }
}
