package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a titled list with a confirm button. Each view is stored as passed and never replaced.
 */
public final class BottomsSheetSignViaBinding implements Event2 {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton confirmButton;

  @androidx.annotation.NonNull
  public final RecyclerView signViaRecyclerView;

  @androidx.annotation.NonNull
  public final MaterialTextView signViaTitle;

  @androidx.annotation.NonNull
  public final Guideline toolbarGuideLine;

  /**
   * toolbarGuideLine is a ConstraintLayout Guideline, a positioning helper that is not drawn. It
   * is still bound like the visible views.
   */
  public BottomsSheetSignViaBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull MaterialButton confirmButton,
      @androidx.annotation.NonNull RecyclerView signViaRecyclerView,
      @androidx.annotation.NonNull MaterialTextView signViaTitle,
      @androidx.annotation.NonNull Guideline toolbarGuideLine) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.signViaRecyclerView = signViaRecyclerView;
    this.signViaTitle = signViaTitle;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  @androidx.annotation.NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Same object as getRootView, widened to View for Event2.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

}
