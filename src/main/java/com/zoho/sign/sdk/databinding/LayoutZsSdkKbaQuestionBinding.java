/*
 * Holds direct references to the views of layout_zs_sdk_kba_question so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent, and then hand the root to bind, which resolves kbaOptionsListView and
 * kbaQuestionTextView by id once and stores them in final fields.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutZsSdkKbaQuestionBinding implements ViewBinding {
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

  @NonNull
  public static LayoutZsSdkKbaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZsSdkKbaQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root. Attaching is
    // done separately below, so if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_zs_sdk_kba_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZsSdkKbaQuestionBinding bind(@NonNull View rootView) {
    // This throws ClassCastException if rootView is not a ConstraintLayout. Each findViewById
    // searches rootView's subtree, and its result goes straight to the constructor.
    return new LayoutZsSdkKbaQuestionBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.kba_options_list_view), rootView.findViewById(R.id.kba_question_text_view));
  }
}
