/*
 * Binds layout_zs_sdk_upload_add_document_item, whose LinearLayout root holds a MaterialCardView.
 * Unlike the other plain bindings here, it offers a single inflate that never attaches to the
 * parent and checks for the required card view, failing early if it is absent. Ids and the layout
 * come from AppResources instead of R.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.zoho.sign.sdk.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutZsSdkUploadAddDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView addDocumentCard;

  @NonNull
  public final LinearLayout addDocumentContainer;

  public LayoutZsSdkUploadAddDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView addDocumentCard, @NonNull LinearLayout addDocumentContainer) {
    this.rootView = rootView;
    this.addDocumentCard = addDocumentCard;
    this.addDocumentContainer = addDocumentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZsSdkUploadAddDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The view is always inflated detached; parent only supplies layout params, so the caller must
    // add the returned root.
    View root = inflater.inflate(AppResources.layout.layout_zs_sdk_upload_add_document_item, parent, false);
    int id = AppResources.ViewIds.add_document_card;
    // ViewBindings.findChildViewById searches below root for the card's id and returns null if
    // nothing matches.
    MaterialCardView addDocumentCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
    if (addDocumentCard == null) {
      // The message names the missing id through the resource name, which turns a layout mismatch
      // into an immediate, readable error.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // the root layout doubles as the document container
    LinearLayout addDocumentContainer = (LinearLayout) root;
    // rootView and addDocumentContainer are the same object. Both casts require the root to be a
    // LinearLayout, or they throw ClassCastException.
    return new LayoutZsSdkUploadAddDocumentItemBinding((LinearLayout) root, addDocumentCard,
        addDocumentContainer);
  }
}
