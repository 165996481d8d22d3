/*
 * View binding for the auto-text list item: inflate creates the row, and bind wraps a root
 * constraint layout together with its spinner text view.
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

import com.google.android.material.textview.MaterialTextView;

public final class ZsSdkAutoTextListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  // variables
  public final MaterialTextView spinnerTextView;

  public ZsSdkAutoTextListItemBinding(
      ConstraintLayout rootView,
      MaterialTextView spinnerTextView
  ) {
    this.rootView = rootView;
    this.spinnerTextView = spinnerTextView;
  }

  // getters
  public ConstraintLayout getRootView() {
    return rootView;
  }
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsSdkAutoTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsSdkAutoTextListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. addView is called on parent only when attachToParent
    // is true; otherwise parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.zs_sdk_auto_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsSdkAutoTextListItemBinding bind(@NonNull View rootView) {
    // bind casts the given view to ConstraintLayout, so it must be the layout's root, and it takes
    // the text view by id from that root's subtree.
    return new ZsSdkAutoTextListItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.spinnerTextView));
  }
}
