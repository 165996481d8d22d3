/*
 * Holds direct references to the views of the fields-count bottom sheet: a ConstraintLayout root
 * with three guidelines, a confirm button, two text views, a recycler view and a checkbox. Both
 * inflate methods inflate without attaching, attach by hand if asked, and then call bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find. With no
 * data-binding variables, the object only holds references and does not update any view.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkFieldsCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endSpacer;

  @NonNull
  public final MaterialButton signSdkFieldsCountConfirmButton;

  @NonNull
  public final TextView signSdkFieldsCountConfirmDescription;

  @NonNull
  public final RecyclerView signSdkFieldsCountRecyclerView;

  @NonNull
  public final TextView signSdkFieldsCountToolbarText;

  @NonNull
  public final MaterialCheckBox signSdkFieldsOwnerSignCheckbox;

  @NonNull
  public final Guideline startSpacer;

  @NonNull
  public final Guideline toolbarGuideLine;

  private BottomSheetSignSdkFieldsCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endSpacer, @NonNull MaterialButton signSdkFieldsCountConfirmButton,
      @NonNull TextView signSdkFieldsCountConfirmDescription,
      @NonNull RecyclerView signSdkFieldsCountRecyclerView,
      @NonNull TextView signSdkFieldsCountToolbarText,
      @NonNull MaterialCheckBox signSdkFieldsOwnerSignCheckbox, @NonNull Guideline startSpacer,
      @NonNull Guideline toolbarGuideLine) {
    this.rootView = rootView;
    this.endSpacer = endSpacer;
    this.signSdkFieldsCountConfirmButton = signSdkFieldsCountConfirmButton;
    this.signSdkFieldsCountConfirmDescription = signSdkFieldsCountConfirmDescription;
    this.signSdkFieldsCountRecyclerView = signSdkFieldsCountRecyclerView;
    this.signSdkFieldsCountToolbarText = signSdkFieldsCountToolbarText;
    this.signSdkFieldsOwnerSignCheckbox = signSdkFieldsOwnerSignCheckbox;
    this.startSpacer = startSpacer;
    this.toolbarGuideLine = toolbarGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSignSdkFieldsCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkFieldsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, while a non-null parent still supplies layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_fields_count, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkFieldsCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break jumps past the constructor call to the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.endSpacer;
      // The lookup searches views below rootView, so the root itself is never matched here.
      Guideline endSpacer = ViewBindings.findChildViewById(rootView, id);
      if (endSpacer == null) {
        break missingId;
      }

      id = R.id.signSdkFieldsCountConfirmButton;
      MaterialButton signSdkFieldsCountConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (signSdkFieldsCountConfirmButton == null) {
        break missingId;
      }

      id = R.id.signSdkFieldsCountConfirmDescription;
      TextView signSdkFieldsCountConfirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (signSdkFieldsCountConfirmDescription == null) {
        break missingId;
      }

      id = R.id.signSdkFieldsCountRecyclerView;
      RecyclerView signSdkFieldsCountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signSdkFieldsCountRecyclerView == null) {
        break missingId;
      }

      id = R.id.signSdkFieldsCountToolbarText;
      TextView signSdkFieldsCountToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (signSdkFieldsCountToolbarText == null) {
        break missingId;
      }

      id = R.id.signSdkFieldsOwnerSignCheckbox;
      MaterialCheckBox signSdkFieldsOwnerSignCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signSdkFieldsOwnerSignCheckbox == null) {
        break missingId;
      }

      id = R.id.startSpacer;
      Guideline startSpacer = ViewBindings.findChildViewById(rootView, id);
      if (startSpacer == null) {
        break missingId;
      }

      id = R.id.toolbarGuideLine;
      Guideline toolbarGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideLine == null) {
        break missingId;
      }

      // This is reached only if all eight lookups succeed; a root that is not a ConstraintLayout
      // makes the cast throw.
      return new BottomSheetSignSdkFieldsCountBinding((ConstraintLayout) rootView, endSpacer,
          signSdkFieldsCountConfirmButton, signSdkFieldsCountConfirmDescription,
          signSdkFieldsCountRecyclerView, signSdkFieldsCountToolbarText,
          signSdkFieldsOwnerSignCheckbox, startSpacer, toolbarGuideLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
