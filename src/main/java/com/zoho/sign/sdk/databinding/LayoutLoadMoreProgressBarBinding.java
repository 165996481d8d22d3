package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Wraps the single progress indicator of the load-more layout. Both views are passed in, not
 * looked up.
 */
public final class LayoutLoadMoreProgressBarBinding implements Event2 {
  private final ConstraintLayout rootView;

  public final CircularProgressIndicator loadMoreProgressBar;

  public LayoutLoadMoreProgressBarBinding(ConstraintLayout rootView,
      CircularProgressIndicator loadMoreProgressBar) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
