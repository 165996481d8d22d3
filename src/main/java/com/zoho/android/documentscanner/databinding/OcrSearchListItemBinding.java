package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the views of one OCR search result row; getRoot returns rootView as it is stored.
 */
public final class OcrSearchListItemBinding implements Event2 {
  private LinearLayout rootView;

  public CustomTextView ocrSearchText;

  public LinearLayout ocrSearchTextContainer;

  @Override
  public final View getRoot() {
    return rootView;
  }

}
