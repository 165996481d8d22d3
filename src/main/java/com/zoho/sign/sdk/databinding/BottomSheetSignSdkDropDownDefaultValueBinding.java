/*
 * Binds the drop-down default value bottom sheet, a ConstraintLayout root containing a
 * RecyclerView, a title text view and a second text view named as an empty view. The inflate
 * overloads build the tree from the layout resource and delegate to bind. bind resolves all three
 * children before constructing, so callers get either a complete binding or an exception.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkDropDownDefaultValueBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView signSdkDropDownDefaultValueRecyclerView;

@NonNull
public final TextView signSdkDropDownDefaultValueTitle;

@NonNull
public final TextView signSdkDropDownEmptyView;

private BottomSheetSignSdkDropDownDefaultValueBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView signSdkDropDownDefaultValueRecyclerView,
    @NonNull TextView signSdkDropDownDefaultValueTitle,
    @NonNull TextView signSdkDropDownEmptyView) {
  this.rootView = rootView;
  this.signSdkDropDownDefaultValueRecyclerView = signSdkDropDownDefaultValueRecyclerView;
  this.signSdkDropDownDefaultValueTitle = signSdkDropDownDefaultValueTitle;
  this.signSdkDropDownEmptyView = signSdkDropDownEmptyView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static BottomSheetSignSdkDropDownDefaultValueBinding inflate(
    @NonNull LayoutInflater inflater) {
  // Same as inflating with no parent, so the root receives no container layout parameters and is
  // left detached.
  return inflate(inflater, null, false);
}

@NonNull
public static BottomSheetSignSdkDropDownDefaultValueBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // False keeps the inflater from attaching and makes it return the inflated root instead of
  // parent. Attaching happens just below, which requires a non-null parent whenever attachToParent
  // is true.
  View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_drop_down_default_value, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static BottomSheetSignSdkDropDownDefaultValueBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one is reported by its ID.
  int id;
  missingId: {
    id = R.id.signSdkDropDownDefaultValueRecyclerView;
    RecyclerView signSdkDropDownDefaultValueRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDropDownDefaultValueRecyclerView == null) {
      break missingId;
    }

    id = R.id.signSdkDropDownDefaultValueTitle;
    TextView signSdkDropDownDefaultValueTitle = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDropDownDefaultValueTitle == null) {
      break missingId;
    }

    id = R.id.signSdkDropDownEmptyView;
    TextView signSdkDropDownEmptyView = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDropDownEmptyView == null) {
      break missingId;
    }

    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new BottomSheetSignSdkDropDownDefaultValueBinding((ConstraintLayout) rootView,
        signSdkDropDownDefaultValueRecyclerView, signSdkDropDownDefaultValueTitle,
        signSdkDropDownEmptyView);
  }
  // If the empty view is absent, id still holds R.id.signSdkDropDownEmptyView, and the message
  // ends with that entry's package:id/name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
