package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the views of one pager page. The root is stored as a plain View, so this class has no
 * typed getRootView like its siblings. Callers must cast if they need the concrete layout.
 */
public final class DocumentPagerItemBinding implements Event2 {
  private final View rootView;

  public final ImageView documentImage;

  public final RelativeLayout pageContainer;

  public final TextView pageCount;

  public final ImageView pageMenu;

  public final FrameLayout paperContainer;

  public DocumentPagerItemBinding(@NonNull View rootView, @NonNull ImageView documentImage,
      @NonNull RelativeLayout pageContainer, @NonNull TextView pageCount,
      @NonNull ImageView pageMenu, @NonNull FrameLayout paperContainer) {
    this.rootView = rootView;
    this.documentImage = documentImage;
    this.pageContainer = pageContainer;
    this.pageCount = pageCount;
    this.pageMenu = pageMenu;
    this.paperContainer = paperContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
