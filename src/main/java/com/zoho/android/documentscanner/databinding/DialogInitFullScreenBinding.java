package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Groups the progress bar and the initialising label of the full-screen init dialog.
 */
public final class DialogInitFullScreenBinding implements Event2 {
  private LinearLayout rootView;

  public ProgressBar progressBar;

  public TextView tvInitializing;

  @Override
  public View getRoot() {
    return rootView;
  }

}
