/*
 * Binds a bottom-sheet layout whose root is a ConstraintLayout holding a RecyclerView and a title
 * text view, and exposes both as final fields. Either inflate overload builds the view tree and
 * hands it to bind, which resolves the children and then calls the private constructor. bind can
 * also be called directly on a view that is already inflated.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkDateFormatBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView sdkDateFormatRecyclerView;

@NonNull
public final AppCompatTextView sdkDateFormatTitle;

private BottomSheetSignSdkDateFormatBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView sdkDateFormatRecyclerView,
    @NonNull AppCompatTextView sdkDateFormatTitle) {
  this.rootView = rootView;
  this.sdkDateFormatRecyclerView = sdkDateFormatRecyclerView;
  this.sdkDateFormatTitle = sdkDateFormatTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static BottomSheetSignSdkDateFormatBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as inflating with no parent, so the root gets no layout parameters from a container and
  // stays detached.
  return inflate(inflater, null, false);
}

@NonNull
public static BottomSheetSignSdkDateFormatBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false stops the inflater from attaching, so it returns the layout root itself rather
  // than parent, while parent still supplies layout parameters. A true attachToParent then needs a
  // non-null parent for addView.
  View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_date_format, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static BottomSheetSignSdkDateFormatBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one is reported by its ID.
  int id;
  missingId: {
    id = R.id.sdkDateFormatRecyclerView;
    RecyclerView sdkDateFormatRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (sdkDateFormatRecyclerView == null) {
      break missingId;
    }

    id = R.id.sdkDateFormatTitle;
    AppCompatTextView sdkDateFormatTitle = ViewBindings.findChildViewById(rootView, id);
    if (sdkDateFormatTitle == null) {
      break missingId;
    }

    // The cast assumes the root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new BottomSheetSignSdkDateFormatBinding((ConstraintLayout) rootView,
        sdkDateFormatRecyclerView, sdkDateFormatTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
