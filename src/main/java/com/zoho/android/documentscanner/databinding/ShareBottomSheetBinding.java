package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views for the share sheet: cloud and intent lists, an internal share button, and a jpg/pdf
 * format choice in shareFormatToggle.
 */
public final class ShareBottomSheetBinding implements Event2 {
  private RelativeLayout rootView;

  public LinearLayout adapterView;

  public RelativeLayout bottom;

  public RecyclerView cloudList;

  public RecyclerView intentList;

  public AppCompatButton internalShare;

  public RadioButton jpg;

  public RadioButton pdf;

  public RadioGroup shareFormatToggle;

  public LinearLayout shareRadioGroupParent;

  public LinearLayout titleView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
