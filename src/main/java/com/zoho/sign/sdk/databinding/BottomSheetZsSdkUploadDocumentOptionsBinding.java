/*
 * Inflates the bottom_sheet_zs_sdk_upload_document_options layout and binds its CoordinatorLayout
 * root plus eleven children. These are a Flow helper, a title text view and, for each of file,
 * photo and scan, a container LinearLayout, an image-container LinearLayout and a
 * ShapeableImageView. The only factory is inflate, which checks each child in turn and throws as
 * soon as one is absent. A returned binding therefore has every field set. The constructor just
 * stores the references.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetZsSdkUploadDocumentOptionsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final Flow flowHelper;

  @androidx.annotation.NonNull
  public final LinearLayout uploadDocFileContainer;

  @androidx.annotation.NonNull
  public final ShapeableImageView uploadDocFileImage;

  @androidx.annotation.NonNull
  public final LinearLayout uploadDocFileImageContainer;

  @androidx.annotation.NonNull
  public final MaterialTextView uploadDocOptionTitle;

  @androidx.annotation.NonNull
  public final LinearLayout uploadDocPhotoContainer;

  @androidx.annotation.NonNull
  public final ShapeableImageView uploadDocPhotoImage;

  @androidx.annotation.NonNull
  public final LinearLayout uploadDocPhotoImageContainer;

  @androidx.annotation.NonNull
  public final LinearLayout uploadDocScanContainer;

  @androidx.annotation.NonNull
  public final ShapeableImageView uploadDocScanImage;

  @androidx.annotation.NonNull
  public final LinearLayout uploadDocScanImageContainer;

  /**
   * Takes the root and the eleven children in field order. inflate passes the locals it has
   * already null-checked.
   */
  public BottomSheetZsSdkUploadDocumentOptionsBinding(
      @androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull Flow flowHelper,
      @androidx.annotation.NonNull LinearLayout uploadDocFileContainer,
      @androidx.annotation.NonNull ShapeableImageView uploadDocFileImage,
      @androidx.annotation.NonNull LinearLayout uploadDocFileImageContainer,
      @androidx.annotation.NonNull MaterialTextView uploadDocOptionTitle,
      @androidx.annotation.NonNull LinearLayout uploadDocPhotoContainer,
      @androidx.annotation.NonNull ShapeableImageView uploadDocPhotoImage,
      @androidx.annotation.NonNull LinearLayout uploadDocPhotoImageContainer,
      @androidx.annotation.NonNull LinearLayout uploadDocScanContainer,
      @androidx.annotation.NonNull ShapeableImageView uploadDocScanImage,
      @androidx.annotation.NonNull LinearLayout uploadDocScanImageContainer) {
    this.rootView = rootView;
    this.flowHelper = flowHelper;
    this.uploadDocFileContainer = uploadDocFileContainer;
    this.uploadDocFileImage = uploadDocFileImage;
    this.uploadDocFileImageContainer = uploadDocFileImageContainer;
    this.uploadDocOptionTitle = uploadDocOptionTitle;
    this.uploadDocPhotoContainer = uploadDocPhotoContainer;
    this.uploadDocPhotoImage = uploadDocPhotoImage;
    this.uploadDocPhotoImageContainer = uploadDocPhotoImageContainer;
    this.uploadDocScanContainer = uploadDocScanContainer;
    this.uploadDocScanImage = uploadDocScanImage;
    this.uploadDocScanImageContainer = uploadDocScanImageContainer;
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

  /**
   * Takes a LinearLayout as the would-be parent. Since attachToRoot is false, it is used only for
   * layout params, and the root is never added to it here. A null viewGroup is passed straight to
   * the inflater.
   */
  @androidx.annotation.NonNull
  public static BottomSheetZsSdkUploadDocumentOptionsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, LinearLayout viewGroup) {
    // With attachToRoot false, inflate returns the newly inflated root rather than viewGroup.
    @androidx.annotation.NonNull View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_upload_document_options, viewGroup, false);
    // Holds the resource id of the lookup in progress. After a break it still names the view that
    // was not found, which the throw below reports.
    int id;
    // Every child view is required; the first one not found is reported by its resource name.
    missingId: {
      id = R.id.flow_helper;
      // ViewBindings.findChildViewById looks among the root's child views and returns null when
      // none has the id. The explicit cast throws ClassCastException if a view of another class
      // carries it.
      Flow flowHelper = (Flow) ViewBindings.findChildViewById(root, id);
      if (flowHelper == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is reported.
      id = R.id.upload_doc_file_container;
      LinearLayout uploadDocFileContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (uploadDocFileContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_file_image;
      ShapeableImageView uploadDocFileImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (uploadDocFileImage == null) {
        break missingId;
      }

      id = R.id.upload_doc_file_image_container;
      LinearLayout uploadDocFileImageContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (uploadDocFileImageContainer == null) {
        break missingId;
      }

      // The title is checked fifth. Every lookup before it must already have succeeded for control
      // to get here.
      id = R.id.upload_doc_option_title;
      MaterialTextView uploadDocOptionTitle = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (uploadDocOptionTitle == null) {
        break missingId;
      }

      id = R.id.upload_doc_photo_container;
      LinearLayout uploadDocPhotoContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (uploadDocPhotoContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_photo_image;
      ShapeableImageView uploadDocPhotoImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (uploadDocPhotoImage == null) {
        break missingId;
      }

      id = R.id.upload_doc_photo_image_container;
      LinearLayout uploadDocPhotoImageContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (uploadDocPhotoImageContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_scan_container;
      LinearLayout uploadDocScanContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (uploadDocScanContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_scan_image;
      ShapeableImageView uploadDocScanImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (uploadDocScanImage == null) {
        break missingId;
      }

      id = R.id.upload_doc_scan_image_container;
      LinearLayout uploadDocScanImageContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (uploadDocScanImageContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast assumes the layout's top
      // element is a CoordinatorLayout.
      return new BottomSheetZsSdkUploadDocumentOptionsBinding((CoordinatorLayout) root, flowHelper,
          uploadDocFileContainer, uploadDocFileImage, uploadDocFileImageContainer,
          uploadDocOptionTitle, uploadDocPhotoContainer, uploadDocPhotoImage,
          uploadDocPhotoImageContainer, uploadDocScanContainer, uploadDocScanImage,
          uploadDocScanImageContainer);
    }
    // Example: if upload_doc_option_title is absent, the first four lookups pass, id is set to
    // R.id.upload_doc_option_title, and the null check breaks out. getResourceName then turns that
    // id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

}
