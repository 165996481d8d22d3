package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.handdraw.PreviewPaintView;
import com.zoho.android.documentscanner.handdraw.SketchColorView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the sketch color picker: a title bar, a PreviewPaintView canvas, the SketchColorView,
 * and done, reset and erase-all text views.
 */
public final class SketchColorPickerLayoutBinding implements Event2 {
  private LinearLayout rootView;

  public RelativeLayout colorPickerTitleBar;

  public PreviewPaintView dummyCanvas;

  public LinearLayout dummyPaintviewMainlayout;

  public CustomTextView eraserAll;

  public LinearLayout sketchColorLayout;

  public SketchColorView sketchColorView;

  public LinearLayout sketchNoteColorPickerContainer;

  public CustomTextView sketchNoteColorPickerDoneBtn;

  public CustomTextView sketchNoteColorPickerReset;

  public FrameLayout slideAnimLayout;

  @Override
  public View getRoot() {
    return rootView;
  }
}
