package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;

/**
 * Holds the tag picker's views. The fields are final and are fixed at construction.
 */
public final class ActivitySelectTagBinding implements Event2 {
    private final CircularRevealCoordinatorLayout rootView;

  /**
   * This is a nested binding for the included toolbar, not a view itself.
   */
  public final AppToolBarBinding selectTagToolbar;

  public final RecyclerView tagListView;

    public ActivitySelectTagBinding(CircularRevealCoordinatorLayout rootView,
        AppToolBarBinding selectTagToolbar, RecyclerView tagListView) {
      this.rootView = rootView;
        this.selectTagToolbar = selectTagToolbar;
        this.tagListView = tagListView;
    }

      /**
       * Returns the same object as getRoot, typed so coordinator-layout calls need no cast.
       */
      public CircularRevealCoordinatorLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}
