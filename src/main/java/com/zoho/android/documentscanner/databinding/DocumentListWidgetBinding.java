package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the list widget's views. The fields are not final, so any holder may replace them after
 * construction.
 */
public final class DocumentListWidgetBinding implements Event2 {
  private RelativeLayout rootView;

  public ImageView widgetAppIcon;

  public TextView appName;

  public TextView widgetEmptyTextView;

  public ListView widgetListView;

  public LinearLayout widgetHead;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
