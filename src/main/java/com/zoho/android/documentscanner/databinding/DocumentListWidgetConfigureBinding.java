package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the widget configuration screen's views. Every reference is final and set once by the
 * constructor.
 */
public final class DocumentListWidgetConfigureBinding implements Event2 {
  private final LinearLayout rootView;

  public final Toolbar mainToolbar;

  public final RecyclerView widgetConfigFolderListView;

  public DocumentListWidgetConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar mainToolbar, @NonNull RecyclerView widgetConfigFolderListView) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.widgetConfigFolderListView = widgetConfigFolderListView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
