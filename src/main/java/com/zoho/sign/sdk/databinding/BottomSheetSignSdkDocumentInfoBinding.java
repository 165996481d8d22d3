/*
 * Binds the document information bottom sheet, a ConstraintLayout root with eight text views, a
 * WebView and two guidelines, each held in a final field. Either inflate overload ends in bind,
 * which checks each child by ID in field order. Only after every check passes does it call the
 * private constructor, so a binding exists only when all views were found.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkDocumentInfoBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Guideline endSpacerGuideLine;

@NonNull
public final TextView signSdkDocInfoDesc;

@NonNull
public final TextView signSdkDocInfoDocName;

@NonNull
public final TextView signSdkDocInfoNotes;

@NonNull
public final WebView signSdkDocInfoNotesWebView;

@NonNull
public final TextView signSdkDocInfoOrgName;

@NonNull
public final TextView signSdkDocInfoPrivateMsg;

@NonNull
public final TextView signSdkDocInfoSender;

@NonNull
public final TextView signSdkDocInfoSentOn;

/**
 * Holds the same ConstraintLayout instance that getRoot returns, because bind assigns it from the
 * root instead of looking it up.
 */
@NonNull
public final ConstraintLayout signSdkDocInfoSheet;

@NonNull
public final TextView signSdkDocInfoTitle;

@NonNull
public final Guideline startSpacerGuideLine;

/**
 * Only bind calls this, and only after every argument has been found, so none of the fields is
 * null.
 */
private BottomSheetSignSdkDocumentInfoBinding(@NonNull ConstraintLayout rootView,
    @NonNull Guideline endSpacerGuideLine, @NonNull TextView signSdkDocInfoDesc,
    @NonNull TextView signSdkDocInfoDocName, @NonNull TextView signSdkDocInfoNotes,
    @NonNull WebView signSdkDocInfoNotesWebView, @NonNull TextView signSdkDocInfoOrgName,
    @NonNull TextView signSdkDocInfoPrivateMsg, @NonNull TextView signSdkDocInfoSender,
    @NonNull TextView signSdkDocInfoSentOn, @NonNull ConstraintLayout signSdkDocInfoSheet,
    @NonNull TextView signSdkDocInfoTitle, @NonNull Guideline startSpacerGuideLine) {
  this.rootView = rootView;
  this.endSpacerGuideLine = endSpacerGuideLine;
  this.signSdkDocInfoDesc = signSdkDocInfoDesc;
  this.signSdkDocInfoDocName = signSdkDocInfoDocName;
  this.signSdkDocInfoNotes = signSdkDocInfoNotes;
  this.signSdkDocInfoNotesWebView = signSdkDocInfoNotesWebView;
  this.signSdkDocInfoOrgName = signSdkDocInfoOrgName;
  this.signSdkDocInfoPrivateMsg = signSdkDocInfoPrivateMsg;
  this.signSdkDocInfoSender = signSdkDocInfoSender;
  this.signSdkDocInfoSentOn = signSdkDocInfoSentOn;
  this.signSdkDocInfoSheet = signSdkDocInfoSheet;
  this.signSdkDocInfoTitle = signSdkDocInfoTitle;
  this.startSpacerGuideLine = startSpacerGuideLine;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static BottomSheetSignSdkDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as inflating with no parent, so the root gets no container layout parameters and is not
  // attached anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static BottomSheetSignSdkDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false makes the inflater return the inflated root rather than parent, while parent, if
  // given, still shapes its layout parameters. A true attachToParent therefore needs a non-null
  // parent.
  View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_document_info, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static BottomSheetSignSdkDocumentInfoBinding bind(@NonNull View rootView) {
  // Looks up each required child in turn; the first missing one is reported by its ID.
  int id;
  // Each lookup stores its ID in id before searching, so when a break leaves the block, id still
  // names the view that was not found.
  missingId: {
    id = R.id.endSpacerGuideLine;
    Guideline endSpacerGuideLine = ViewBindings.findChildViewById(rootView, id);
    if (endSpacerGuideLine == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoDesc;
    TextView signSdkDocInfoDesc = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoDesc == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoDocName;
    TextView signSdkDocInfoDocName = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoDocName == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoNotes;
    TextView signSdkDocInfoNotes = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoNotes == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoNotesWebView;
    WebView signSdkDocInfoNotesWebView = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoNotesWebView == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoOrgName;
    TextView signSdkDocInfoOrgName = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoOrgName == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoPrivateMsg;
    TextView signSdkDocInfoPrivateMsg = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoPrivateMsg == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoSender;
    TextView signSdkDocInfoSender = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoSender == null) {
      break missingId;
    }

    id = R.id.signSdkDocInfoSentOn;
    TextView signSdkDocInfoSentOn = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoSentOn == null) {
      break missingId;
    }

    // The sheet is not searched for, because the child lookup examines only descendants of
    // rootView and could never match the root itself. The root is reused instead, and the cast
    // throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout signSdkDocInfoSheet = (ConstraintLayout) rootView;

    id = R.id.signSdkDocInfoTitle;
    TextView signSdkDocInfoTitle = ViewBindings.findChildViewById(rootView, id);
    if (signSdkDocInfoTitle == null) {
      break missingId;
    }

    id = R.id.startSpacerGuideLine;
    Guideline startSpacerGuideLine = ViewBindings.findChildViewById(rootView, id);
    if (startSpacerGuideLine == null) {
      break missingId;
    }

    return new BottomSheetSignSdkDocumentInfoBinding((ConstraintLayout) rootView,
        endSpacerGuideLine, signSdkDocInfoDesc, signSdkDocInfoDocName, signSdkDocInfoNotes,
        signSdkDocInfoNotesWebView, signSdkDocInfoOrgName, signSdkDocInfoPrivateMsg,
        signSdkDocInfoSender, signSdkDocInfoSentOn, signSdkDocInfoSheet, signSdkDocInfoTitle,
        startSpacerGuideLine);
  }
  // getResourceName turns the numeric ID into its package:id/name form so that the exception names
  // the view. For example, the message ends with the entry signSdkDocInfoTitle when that lookup
  // failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
