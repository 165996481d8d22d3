package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.handdraw.CircularView;
import com.zoho.android.documentscanner.handdraw.ColorPicker;

/**
 * One color picker page: a color grid, a recently used grid, a ColorPicker, a default color
 * preview and a tick image.
 */
public final class SketchColorpickerPagerItemBinding implements Event2 {
  private LinearLayout rootView;

  public LinearLayout colorGridLayout;

  public GridView colorGridView;

  public ColorPicker colorPicker;

  public FrameLayout colorPickerLayout;

  public LinearLayout colorPickerLinearLayout;

  public GridView colorRecentlyUsedGrid;

  public CircularView defaultNoteColorPreview;

  public AppCompatImageView tickImage;

  @Override
  public View getRoot() {
    return rootView;
  }
}
