/*
 * Binds the views of the uploaded-document item layout so callers reach each child through a final
 * field instead of looking it up by id. The static inflate method inflates the layout without
 * attaching it, resolves the children in a fixed order and passes the results to the constructor.
 * The first id that resolves to nothing aborts with an exception naming that id. The root is a
 * ConstraintLayout, returned both as the ViewBinding root and as a typed layout.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutZsSdkUploadedDocumentItemBinding implements ViewBinding {
  /**
   * The inflated root. inflate casts it to ConstraintLayout, so the layout's top element must be
   * one, or inflate fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;
  public final Group docSizeGroup;
  public final View dotSeparator;
  public final MaterialCardView uploadDocCardView;
  public final ShapeableImageView uploadDocImage;
  public final MaterialTextView uploadDocName;
  /**
   * Same object as rootView: inflate assigns the root here instead of looking up a child.
   */
  public final ConstraintLayout uploadDocParentContainer;
  public final LinearLayout uploadDocPendingContainer;
  public final ShapeableImageView uploadDocPlaceHolderImage;
  public final ProgressBar uploadDocProgressBar;
  public final LinearLayout uploadDocProgressBarContainer;
  public final MaterialTextView uploadDocProgressSizeText;
  public final LinearLayout uploadDocRetryContainer;
  public final MaterialTextView uploadDocRetryText;
  public final LinearLayout uploadDocRetryTextContainer;
  public final MaterialTextView uploadDocSize;
  public final LinearLayout uploadDocSizeContainer;
  public final MaterialTextView uploadDocType;
  public final ShapeableImageView uploadMoreBtn;
  public final LinearLayout uploadProgressContainer;
  public final LinearLayout uploadRetryContainer;
  public final FrameLayout uploadStatusFrame;

  /**
   * Stores the views exactly as passed, with no null checks. A caller other than inflate must
   * supply every view itself.
   */
  public LayoutZsSdkUploadedDocumentItemBinding(ConstraintLayout rootView, Group docSizeGroup, View dotSeparator,
      MaterialCardView uploadDocCardView, ShapeableImageView uploadDocImage, MaterialTextView uploadDocName,
      ConstraintLayout uploadDocParentContainer, LinearLayout uploadDocPendingContainer,
      ShapeableImageView uploadDocPlaceHolderImage, ProgressBar uploadDocProgressBar,
      LinearLayout uploadDocProgressBarContainer, MaterialTextView uploadDocProgressSizeText,
      LinearLayout uploadDocRetryContainer, MaterialTextView uploadDocRetryText,
      LinearLayout uploadDocRetryTextContainer, MaterialTextView uploadDocSize,
      LinearLayout uploadDocSizeContainer, MaterialTextView uploadDocType, ShapeableImageView uploadMoreBtn,
      LinearLayout uploadProgressContainer, LinearLayout uploadRetryContainer, FrameLayout uploadStatusFrame) {
    this.rootView = rootView;
    this.docSizeGroup = docSizeGroup;
    this.dotSeparator = dotSeparator;
    this.uploadDocCardView = uploadDocCardView;
    this.uploadDocImage = uploadDocImage;
    this.uploadDocName = uploadDocName;
    this.uploadDocParentContainer = uploadDocParentContainer;
    this.uploadDocPendingContainer = uploadDocPendingContainer;
    this.uploadDocPlaceHolderImage = uploadDocPlaceHolderImage;
    this.uploadDocProgressBar = uploadDocProgressBar;
    this.uploadDocProgressBarContainer = uploadDocProgressBarContainer;
    this.uploadDocProgressSizeText = uploadDocProgressSizeText;
    this.uploadDocRetryContainer = uploadDocRetryContainer;
    this.uploadDocRetryText = uploadDocRetryText;
    this.uploadDocRetryTextContainer = uploadDocRetryTextContainer;
    this.uploadDocSize = uploadDocSize;
    this.uploadDocSizeContainer = uploadDocSizeContainer;
    this.uploadDocType = uploadDocType;
    this.uploadMoreBtn = uploadMoreBtn;
    this.uploadProgressContainer = uploadProgressContainer;
    this.uploadRetryContainer = uploadRetryContainer;
    this.uploadStatusFrame = uploadStatusFrame;
  }

  /**
   * Passing the parent with attachToRoot false lets the inflater apply the parent's layout
   * parameters to the root, while the caller still decides where to add it. With a null parent,
   * the root's own layout parameters are dropped.
   */
  public static LayoutZsSdkUploadedDocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(AppResources.layout.layout_zs_sdk_uploaded_document_item, parent, false);
    // Holds the id being resolved, so after a break it still names the view that could not be
    // found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the return and
    // falls through to the error path below. For example, if doc_size_group is found but
    // dot_separator is not, id still holds dot_separator's value when control leaves the block.
    missingId: {
      id = AppResources.ViewIds.doc_size_group;
      // findChildViewById searches the views below the root. The cast assumes the layout declares
      // this id on a Group.
      Group docSizeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (docSizeGroup == null) {
        break missingId;
      }
      id = AppResources.ViewIds.dot_separator;
      View dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_card_view;
      MaterialCardView uploadDocCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocCardView == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_image;
      ShapeableImageView uploadDocImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocImage == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_name;
      MaterialTextView uploadDocName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocName == null) {
        break missingId;
      }
      // Not looked up: the root itself serves as the parent container, so no null check is needed.
      ConstraintLayout uploadDocParentContainer = (ConstraintLayout) rootView;
      id = AppResources.ViewIds.upload_doc_pending_container;
      LinearLayout uploadDocPendingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocPendingContainer == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_place_holder_image;
      ShapeableImageView uploadDocPlaceHolderImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocPlaceHolderImage == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_progress_bar;
      ProgressBar uploadDocProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocProgressBar == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_progress_bar_container;
      LinearLayout uploadDocProgressBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocProgressBarContainer == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_progress_size_text;
      MaterialTextView uploadDocProgressSizeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocProgressSizeText == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_retry_container;
      LinearLayout uploadDocRetryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocRetryContainer == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_retry_text;
      MaterialTextView uploadDocRetryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocRetryText == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_retry_text_container;
      LinearLayout uploadDocRetryTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocRetryTextContainer == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_size;
      MaterialTextView uploadDocSize = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocSize == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_size_container;
      LinearLayout uploadDocSizeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocSizeContainer == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_doc_type;
      MaterialTextView uploadDocType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadDocType == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_more_btn;
      ShapeableImageView uploadMoreBtn = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadMoreBtn == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_progress_container;
      LinearLayout uploadProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressContainer == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_retry_container;
      LinearLayout uploadRetryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadRetryContainer == null) {
        break missingId;
      }
      id = AppResources.ViewIds.upload_status_frame;
      FrameLayout uploadStatusFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusFrame == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and uploadDocParentContainer refer to the same view.
      return new LayoutZsSdkUploadedDocumentItemBinding((ConstraintLayout) rootView, docSizeGroup, dotSeparator,
          uploadDocCardView, uploadDocImage, uploadDocName, uploadDocParentContainer, uploadDocPendingContainer,
          uploadDocPlaceHolderImage, uploadDocProgressBar, uploadDocProgressBarContainer, uploadDocProgressSizeText,
          uploadDocRetryContainer, uploadDocRetryText, uploadDocRetryTextContainer, uploadDocSize, uploadDocSizeContainer,
          uploadDocType, uploadMoreBtn, uploadProgressContainer, uploadRetryContainer, uploadStatusFrame);
    }
    // Turns the numeric id that failed into its full resource name, so the message identifies the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at inflate time, not as a null field that
    // fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Typed accessor for the same view that getRoot returns, for callers that need ConstraintLayout
   * methods without a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * ViewBinding contract: returns the inflated root as a plain View.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
