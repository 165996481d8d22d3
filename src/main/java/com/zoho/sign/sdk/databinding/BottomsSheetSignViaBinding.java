/*
 * Binds the bottoms_sheet_sign_via layout: a CoordinatorLayout root with a button, a RecyclerView,
 * a title text view and a Guideline. Both inflate overloads call bind, which finds the four
 * children by id and passes them with the root to the constructor.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomsSheetSignViaBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton confirmButton;

  /**
   * RecyclerView from R.id.sign_via_recycler_view. Binding does not attach an adapter or layout
   * manager to it.
   */
  @androidx.annotation.NonNull
  public final RecyclerView signViaRecyclerView;

  @androidx.annotation.NonNull
  public final MaterialTextView signViaTitle;

  /**
   * Guideline from R.id.toolbarGuideLine, the same id the witness details binding looks up. Each
   * bind searches only its own root's tree, so the shared id does not mix the two layouts.
   */
  @androidx.annotation.NonNull
  public final Guideline toolbarGuideLine;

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
   * Same object as getRootView, widened to View for ViewBinding.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsSheetSignViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsSheetSignViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it, so
    // the inflater returns the root for bind.
    View root = inflater.inflate(R.layout.bottoms_sheet_sign_via, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsSheetSignViaBinding bind(@NonNull View rootView) {
    // Casts the root to CoordinatorLayout and looks up the four children in constructor order. A
    // missing id gives null from findViewById.
    return new BottomsSheetSignViaBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.confirm_button), rootView.findViewById(R.id.sign_via_recycler_view), rootView.findViewById(R.id.sign_via_title), rootView.findViewById(R.id.toolbarGuideLine));
  }
}
