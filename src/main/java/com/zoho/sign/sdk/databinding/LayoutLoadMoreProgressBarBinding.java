/*
 * Wraps a layout whose only looked-up child is a circular progress indicator. Both inflate paths
 * end in bind, which keeps the root and looks up the indicator by id.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutLoadMoreProgressBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircularProgressIndicator loadMoreProgressBar;

  public LayoutLoadMoreProgressBarBinding(ConstraintLayout rootView,
      CircularProgressIndicator loadMoreProgressBar) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
  }

  /**
   * Same object as getRoot, but typed as ConstraintLayout.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; the optional addView below does
    // that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_more_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreProgressBarBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout; loadMoreProgressBar is null
    // when the id is absent.
    return new LayoutLoadMoreProgressBarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.load_more_progress_bar));
  }
}
