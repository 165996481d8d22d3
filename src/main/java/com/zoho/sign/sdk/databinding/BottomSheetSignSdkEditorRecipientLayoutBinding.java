/*
 * Binds the editor recipient bottom sheet, a ConstraintLayout root with a RecyclerView and a title
 * text view. Both inflate overloads end in bind, which resolves the two children and fails with
 * the missing ID before any binding is created.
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

public final class BottomSheetSignSdkEditorRecipientLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView signSdkEditorRecipientRecyclerView;

@NonNull
public final TextView signSdkEditorRecipientTitle;

private BottomSheetSignSdkEditorRecipientLayoutBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView signSdkEditorRecipientRecyclerView,
    @NonNull TextView signSdkEditorRecipientTitle) {
  this.rootView = rootView;
  this.signSdkEditorRecipientRecyclerView = signSdkEditorRecipientRecyclerView;
  this.signSdkEditorRecipientTitle = signSdkEditorRecipientTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static BottomSheetSignSdkEditorRecipientLayoutBinding inflate(
    @NonNull LayoutInflater inflater) {
  // Same as inflating with no parent, so the root gets no container layout parameters and is not
  // attached.
  return inflate(inflater, null, false);
}

@NonNull
public static BottomSheetSignSdkEditorRecipientLayoutBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // False makes the inflater return the inflated root rather than parent, with parent only shaping
  // layout parameters. When attachToParent is true, addView below needs parent to be non-null.
  View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_editor_recipient_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static BottomSheetSignSdkEditorRecipientLayoutBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one is reported by its ID.
  int id;
  missingId: {
    id = R.id.signSdkEditorRecipientRecyclerView;
    // Searched first, so when both children are absent the exception names the recycler view's ID,
    // not the title's.
    RecyclerView signSdkEditorRecipientRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (signSdkEditorRecipientRecyclerView == null) {
      break missingId;
    }

    id = R.id.signSdkEditorRecipientTitle;
    TextView signSdkEditorRecipientTitle = ViewBindings.findChildViewById(rootView, id);
    if (signSdkEditorRecipientTitle == null) {
      break missingId;
    }

    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new BottomSheetSignSdkEditorRecipientLayoutBinding((ConstraintLayout) rootView,
        signSdkEditorRecipientRecyclerView, signSdkEditorRecipientTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
