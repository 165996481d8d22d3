/*
 * Declares typed references to every view in the upload-signed-document layout, plus static
 * factories that inflate or bind that layout through the data-binding library. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those call inflateInternal or bind with
 * R.layout.fragment_sign_sdk_upload_signed_document. All fields are final and set once in the
 * protected constructor, which a concrete subclass such as
 * FragmentSignSdkUploadSignedDocumentBindingImpl calls with views taken from its bindings array.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.R;

/**
 * The class is abstract, so callers receive instances only through the inflate and bind factories
 * and use them only through this type.
 */
public abstract class FragmentSignSdkUploadSignedDocumentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endSpacer;

  @NonNull
  public final LinearLayout ownerLayout;

  @NonNull
  public final MaterialButton physicallySignedDownloadBtn;

  @NonNull
  public final TextView physicallySignedDownloadNote;

  @NonNull
  public final TextView physicallySignedStep1;

  @NonNull
  public final TextView physicallySignedStep2;

  @NonNull
  public final MaterialButton physicallySignedUploadBtn;

  @NonNull
  public final TextView physicallySignedUploadNote;

  @NonNull
  public final LinearLayout signerLayout;

  @NonNull
  public final Guideline startSpacer;

  @NonNull
  public final Guideline toolbarGuideLine;

  @NonNull
  public final CheckBox uploadSignedDocAgreeCheckBox;

  @NonNull
  public final ImageView uploadSignedDocBackArrowBtn;

  @NonNull
  public final FrameLayout uploadSignedDocFrame;

  @NonNull
  public final TextView uploadSignedDocListTitle;

  @NonNull
  public final TextView uploadSignedDocNotes;

  @NonNull
  public final TextView uploadSignedDocSigner;

  @NonNull
  public final TextView uploadSignedDocTitle;

  @NonNull
  public final MaterialButton uploadSignedDocumentAddBtn;

  @NonNull
  public final MaterialButton uploadSignedDocumentConfirmBtn;

  @NonNull
  public final RecyclerView uploadSignedDocumentList;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
   * 0. The view parameters are ordered alphabetically by field name. The subclass's casts from the
   * bindings array must follow that same order, or a view lands in the wrong field or fails its
   * cast.
   */
  protected FragmentSignSdkUploadSignedDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endSpacer, LinearLayout ownerLayout,
      MaterialButton physicallySignedDownloadBtn, TextView physicallySignedDownloadNote,
      TextView physicallySignedStep1, TextView physicallySignedStep2,
      MaterialButton physicallySignedUploadBtn, TextView physicallySignedUploadNote,
      LinearLayout signerLayout, Guideline startSpacer, Guideline toolbarGuideLine,
      CheckBox uploadSignedDocAgreeCheckBox, ImageView uploadSignedDocBackArrowBtn,
      FrameLayout uploadSignedDocFrame, TextView uploadSignedDocListTitle,
      TextView uploadSignedDocNotes, TextView uploadSignedDocSigner, TextView uploadSignedDocTitle,
      MaterialButton uploadSignedDocumentAddBtn, MaterialButton uploadSignedDocumentConfirmBtn,
      RecyclerView uploadSignedDocumentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endSpacer = endSpacer;
    this.ownerLayout = ownerLayout;
    this.physicallySignedDownloadBtn = physicallySignedDownloadBtn;
    this.physicallySignedDownloadNote = physicallySignedDownloadNote;
    this.physicallySignedStep1 = physicallySignedStep1;
    this.physicallySignedStep2 = physicallySignedStep2;
    this.physicallySignedUploadBtn = physicallySignedUploadBtn;
    this.physicallySignedUploadNote = physicallySignedUploadNote;
    this.signerLayout = signerLayout;
    this.startSpacer = startSpacer;
    this.toolbarGuideLine = toolbarGuideLine;
    this.uploadSignedDocAgreeCheckBox = uploadSignedDocAgreeCheckBox;
    this.uploadSignedDocBackArrowBtn = uploadSignedDocBackArrowBtn;
    this.uploadSignedDocFrame = uploadSignedDocFrame;
    this.uploadSignedDocListTitle = uploadSignedDocListTitle;
    this.uploadSignedDocNotes = uploadSignedDocNotes;
    this.uploadSignedDocSigner = uploadSignedDocSigner;
    this.uploadSignedDocTitle = uploadSignedDocTitle;
    this.uploadSignedDocumentAddBtn = uploadSignedDocumentAddBtn;
    this.uploadSignedDocumentConfirmBtn = uploadSignedDocumentConfirmBtn;
    this.uploadSignedDocumentList = uploadSignedDocumentList;
  }

  @NonNull
  public static FragmentSignSdkUploadSignedDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself. Layout parameters that would come from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignSdkUploadSignedDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot set to false are passed together, so the inflated tree stays
    // detached.
    return ViewDataBinding.<FragmentSignSdkUploadSignedDocumentBinding>inflateInternal(inflater, R.layout.fragment_sign_sdk_upload_signed_document, null, false, component);
  }

  @NonNull
  public static FragmentSignSdkUploadSignedDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters even when attachToRoot is false. When it is true, the
    // root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignSdkUploadSignedDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, so the layout resource is named
    // in only these two places.
    return ViewDataBinding.<FragmentSignSdkUploadSignedDocumentBinding>inflateInternal(inflater, R.layout.fragment_sign_sdk_upload_signed_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignSdkUploadSignedDocumentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the upload-signed-document layout, using the
    // default component, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignSdkUploadSignedDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout for the returned
    // binding to match these fields.
    return (FragmentSignSdkUploadSignedDocumentBinding)bind(component, view, R.layout.fragment_sign_sdk_upload_signed_document);
  }
}
