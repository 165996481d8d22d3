package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Fixed view references for the KBA question layout; all fields are final and set once in the
 * constructor.
 */
public final class LayoutZsSdkKbaQuestionBinding implements Event2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView kbaOptionsListView;

  @NonNull
  public final MaterialTextView kbaQuestionTextView;

  public LayoutZsSdkKbaQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView kbaOptionsListView, @NonNull MaterialTextView kbaQuestionTextView) {
    this.rootView = rootView;
    this.kbaOptionsListView = kbaOptionsListView;
    this.kbaQuestionTextView = kbaQuestionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
