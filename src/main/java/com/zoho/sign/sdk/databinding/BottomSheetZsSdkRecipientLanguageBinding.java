/*
 * Wraps the bottom_sheet_zs_sdk_recipient_language layout: a CoordinatorLayout root holding a
 * RecyclerView and a title text view. Both inflate overloads end in bind, which finds the two
 * children by id and passes them with the root to the constructor, whose final fields are the
 * binding's only state.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkRecipientLanguageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  /**
   * RecyclerView from R.id.recipient_language_recycler_view. Binding does not set an adapter or
   * layout manager on it.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recipientLanguageRecyclerView;

  @androidx.annotation.NonNull
  public final MaterialTextView recipientLanguageTitle;

  public BottomSheetZsSdkRecipientLanguageBinding(
      @androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull RecyclerView recipientLanguageRecyclerView,
      @androidx.annotation.NonNull MaterialTextView recipientLanguageTitle) {
    this.rootView = rootView;
    this.recipientLanguageRecyclerView = recipientLanguageRecyclerView;
    this.recipientLanguageTitle = recipientLanguageTitle;
  }

  @androidx.annotation.NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZsSdkRecipientLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkRecipientLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params. Attachment, when asked for,
    // is done by addView so that the root itself goes to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_recipient_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkRecipientLanguageBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the root is not a CoordinatorLayout. Either lookup
    // yields null when its id is absent from the tree.
    return new BottomSheetZsSdkRecipientLanguageBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.recipient_language_recycler_view), rootView.findViewById(R.id.recipient_language_title));
  }
}
