package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A single child, the colorGrid RecyclerView, under a FrameLayout root. There is no getRootLayout,
 * so getRoot returns a plain View.
 */
public final class ColorViewBinding implements Event2 {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView colorGrid;

  public ColorViewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RecyclerView colorGrid) {
    this.rootView = rootView;
    this.colorGrid = colorGrid;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
