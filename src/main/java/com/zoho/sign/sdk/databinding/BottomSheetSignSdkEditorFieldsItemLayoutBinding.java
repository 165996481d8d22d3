/*
 * Binds the editor fields bottom-sheet item, a ConstraintLayout root holding a Flow helper and
 * fifteen LinearLayout containers named after field kinds such as signature, date or stamp.
 * inflate builds the tree and passes it to bind. bind finds the sixteen children one at a time in
 * field order and constructs the binding only once all are present. The containers are public
 * final fields, so callers work on them directly, and the binding holds no other state.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkEditorFieldsItemLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Looked up under the resource ID flow_helper rather than a camel-case ID, so a missing Flow is
 * reported under that name.
 */
@NonNull
public final Flow flowHelper;

@NonNull
public final LinearLayout signSdkFieldsAttachmentContainer;

/**
 * Each container field is assigned once in the constructor and never replaced, so a reference
 * taken from a binding stays tied to that inflated tree.
 */
@NonNull
public final LinearLayout signSdkFieldsCheckboxContainer;

@NonNull
public final LinearLayout signSdkFieldsCompanyContainer;

@NonNull
public final LinearLayout signSdkFieldsDateContainer;

@NonNull
public final LinearLayout signSdkFieldsDropdownContainer;

@NonNull
public final LinearLayout signSdkFieldsEmailContainer;

@NonNull
public final LinearLayout signSdkFieldsFullNameContainer;

@NonNull
public final LinearLayout signSdkFieldsImageContainer;

@NonNull
public final LinearLayout signSdkFieldsInitialContainer;

@NonNull
public final LinearLayout signSdkFieldsJobContainer;

@NonNull
public final LinearLayout signSdkFieldsRadioButtonContainer;

@NonNull
public final LinearLayout signSdkFieldsSignDateContainer;

@NonNull
public final LinearLayout signSdkFieldsSignatureContainer;

@NonNull
public final LinearLayout signSdkFieldsStampContainer;

@NonNull
public final LinearLayout signSdkFieldsTextContainer;

/**
 * Parameter order must match the argument order in bind. Since every parameter after the first two
 * is a LinearLayout, swapping two containers would compile yet wire the wrong views to the fields.
 */
private BottomSheetSignSdkEditorFieldsItemLayoutBinding(@NonNull ConstraintLayout rootView,
    @NonNull Flow flowHelper, @NonNull LinearLayout signSdkFieldsAttachmentContainer,
    @NonNull LinearLayout signSdkFieldsCheckboxContainer,
    @NonNull LinearLayout signSdkFieldsCompanyContainer,
    @NonNull LinearLayout signSdkFieldsDateContainer,
    @NonNull LinearLayout signSdkFieldsDropdownContainer,
    @NonNull LinearLayout signSdkFieldsEmailContainer,
    @NonNull LinearLayout signSdkFieldsFullNameContainer,
    @NonNull LinearLayout signSdkFieldsImageContainer,
    @NonNull LinearLayout signSdkFieldsInitialContainer,
    @NonNull LinearLayout signSdkFieldsJobContainer,
    @NonNull LinearLayout signSdkFieldsRadioButtonContainer,
    @NonNull LinearLayout signSdkFieldsSignDateContainer,
    @NonNull LinearLayout signSdkFieldsSignatureContainer,
    @NonNull LinearLayout signSdkFieldsStampContainer,
    @NonNull LinearLayout signSdkFieldsTextContainer) {
  this.rootView = rootView;
  this.flowHelper = flowHelper;
  this.signSdkFieldsAttachmentContainer = signSdkFieldsAttachmentContainer;
  this.signSdkFieldsCheckboxContainer = signSdkFieldsCheckboxContainer;
  this.signSdkFieldsCompanyContainer = signSdkFieldsCompanyContainer;
  this.signSdkFieldsDateContainer = signSdkFieldsDateContainer;
  this.signSdkFieldsDropdownContainer = signSdkFieldsDropdownContainer;
  this.signSdkFieldsEmailContainer = signSdkFieldsEmailContainer;
  this.signSdkFieldsFullNameContainer = signSdkFieldsFullNameContainer;
  this.signSdkFieldsImageContainer = signSdkFieldsImageContainer;
  this.signSdkFieldsInitialContainer = signSdkFieldsInitialContainer;
  this.signSdkFieldsJobContainer = signSdkFieldsJobContainer;
  this.signSdkFieldsRadioButtonContainer = signSdkFieldsRadioButtonContainer;
  this.signSdkFieldsSignDateContainer = signSdkFieldsSignDateContainer;
  this.signSdkFieldsSignatureContainer = signSdkFieldsSignatureContainer;
  this.signSdkFieldsStampContainer = signSdkFieldsStampContainer;
  this.signSdkFieldsTextContainer = signSdkFieldsTextContainer;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the root cast in bind, the ConstraintLayout that holds the flow and all containers.
  // Add it to a parent yourself when inflate was called without attaching.
  return rootView;
}

@NonNull
public static BottomSheetSignSdkEditorFieldsItemLayoutBinding inflate(
    @NonNull LayoutInflater inflater) {
  // Same as inflating with no parent, so the root gets no container layout parameters and stays
  // detached.
  return inflate(inflater, null, false);
}

@NonNull
public static BottomSheetSignSdkEditorFieldsItemLayoutBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false makes the inflater return the inflated root itself rather than parent, while
  // parent still supplies layout parameters. The separate addView below then attaches it, so
  // attachToParent true needs a non-null parent.
  View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_editor_fields_item_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static BottomSheetSignSdkEditorFieldsItemLayoutBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one is reported by its ID.
  int id;
  // A break jumps past the constructor call to the code after the block, carrying id. The return
  // inside is the only exit that yields a binding. A layout missing the stamp container, for
  // example, throws after fourteen successful lookups.
  missingId: {
    id = R.id.flow_helper;
    // findChildViewById searches the descendants of rootView, not rootView itself, and returns
    // null when none carries the ID. The typed assignment casts without checking, so a view of
    // another class under this ID throws ClassCastException.
    Flow flowHelper = ViewBindings.findChildViewById(rootView, id);
    if (flowHelper == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsAttachmentContainer;
    LinearLayout signSdkFieldsAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsAttachmentContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsCheckboxContainer;
    LinearLayout signSdkFieldsCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsCheckboxContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsCompanyContainer;
    LinearLayout signSdkFieldsCompanyContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsCompanyContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsDateContainer;
    LinearLayout signSdkFieldsDateContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsDateContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsDropdownContainer;
    LinearLayout signSdkFieldsDropdownContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsDropdownContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsEmailContainer;
    LinearLayout signSdkFieldsEmailContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsEmailContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsFullNameContainer;
    LinearLayout signSdkFieldsFullNameContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsFullNameContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsImageContainer;
    LinearLayout signSdkFieldsImageContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsImageContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsInitialContainer;
    LinearLayout signSdkFieldsInitialContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsInitialContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsJobContainer;
    LinearLayout signSdkFieldsJobContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsJobContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsRadioButtonContainer;
    LinearLayout signSdkFieldsRadioButtonContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsRadioButtonContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsSignDateContainer;
    LinearLayout signSdkFieldsSignDateContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsSignDateContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsSignatureContainer;
    LinearLayout signSdkFieldsSignatureContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsSignatureContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsStampContainer;
    LinearLayout signSdkFieldsStampContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsStampContainer == null) {
      break missingId;
    }

    id = R.id.signSdkFieldsTextContainer;
    LinearLayout signSdkFieldsTextContainer = ViewBindings.findChildViewById(rootView, id);
    if (signSdkFieldsTextContainer == null) {
      break missingId;
    }

    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new BottomSheetSignSdkEditorFieldsItemLayoutBinding((ConstraintLayout) rootView,
        flowHelper, signSdkFieldsAttachmentContainer, signSdkFieldsCheckboxContainer,
        signSdkFieldsCompanyContainer, signSdkFieldsDateContainer, signSdkFieldsDropdownContainer,
        signSdkFieldsEmailContainer, signSdkFieldsFullNameContainer, signSdkFieldsImageContainer,
        signSdkFieldsInitialContainer, signSdkFieldsJobContainer, signSdkFieldsRadioButtonContainer,
        signSdkFieldsSignDateContainer, signSdkFieldsSignatureContainer,
        signSdkFieldsStampContainer, signSdkFieldsTextContainer);
  }
  // Converts the last ID tried into its package:id/name form, so the message names the first
  // missing child.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
