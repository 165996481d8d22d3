/*
 * Holds typed references to the views of the bottom_sheet_zs_sdk_print_and_physically_sign layout,
 * whose root is a CoordinatorLayout. Callers can inflate the layout through either inflate method,
 * or pass an already inflated root to bind. Both inflate methods end in bind, which looks up each
 * child by resource id and hands all of them, with the root, to the constructor. The constructor
 * only stores its arguments in final fields, so the binding has no other state. The views it
 * exposes are the ones found when bind ran.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each instance refers to exactly one view tree, the one passed to bind, and never changes which
 * views it points at.
 */
public final class BottomSheetZsSdkPrintAndPhysicallySignBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout. bind casts the root to this type, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  /**
   * Button found under R.id.agree_and_upload_btn. Like every public field here, it is final and
   * set once by the constructor.
   */
  @androidx.annotation.NonNull
  public final MaterialButton agreeAndUploadBtn;

  /**
   * ConstraintLayout Flow helper from R.id.flow_helper. It positions the views it references
   * rather than drawing content of its own.
   */
  @androidx.annotation.NonNull
  public final Flow flowHelper;

  @androidx.annotation.NonNull
  public final MaterialDivider physicallySignStepsDivider;

  @androidx.annotation.NonNull
  public final MaterialTextView physicallySignTitle;

  /**
   * Button from R.id.print_btn. This and agreeAndUploadBtn are the two MaterialButton fields, so
   * only their position in the constructor call keeps them apart.
   */
  @androidx.annotation.NonNull
  public final MaterialButton printBtn;

  @androidx.annotation.NonNull
  public final MaterialTextView printDescription;

  @androidx.annotation.NonNull
  public final MaterialTextView step1Title;

  @androidx.annotation.NonNull
  public final MaterialTextView step2Title;

  @androidx.annotation.NonNull
  public final MaterialCardView uploadCardContainer;

  @androidx.annotation.NonNull
  public final MaterialTextView uploadDescription;

  @androidx.annotation.NonNull
  public final MaterialCardView uploadDetailCardContainer;

  /**
   * Image view from R.id.upload_doc_delete. Several ShapeableImageView fields share this type, so
   * a swap between them in bind would still compile.
   */
  @androidx.annotation.NonNull
  public final ShapeableImageView uploadDocDelete;

  /**
   * The file, photo and scan entries each come as three views: a container LinearLayout, an
   * image-container LinearLayout and a ShapeableImageView. They are bound from matching
   * *_container, *_image_container and *_image ids.
   */
  @androidx.annotation.NonNull
  public final LinearLayout uploadDocFileContainer;

  @androidx.annotation.NonNull
  public final ShapeableImageView uploadDocFileImage;

  @androidx.annotation.NonNull
  public final LinearLayout uploadDocFileImageContainer;

  @androidx.annotation.NonNull
  public final MaterialTextView uploadDocFileSize;

  @androidx.annotation.NonNull
  public final ShapeableImageView uploadDocImage;

  @androidx.annotation.NonNull
  public final MaterialTextView uploadDocName;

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

  @androidx.annotation.NonNull
  public final ConstraintLayout uploadOptionsContainer;

  /**
   * Text view from R.id.upload_signed_doc_max_file_size, one of eight MaterialTextView fields in
   * this binding.
   */
  @androidx.annotation.NonNull
  public final MaterialTextView uploadSignedDocMaxFileSize;

  /**
   * FrameLayout from R.id.uploaded_file_container, the only FrameLayout in this binding.
   */
  @androidx.annotation.NonNull
  public final FrameLayout uploadedFileContainer;

  public BottomSheetZsSdkPrintAndPhysicallySignBinding(
      @androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull MaterialButton agreeAndUploadBtn,
      @androidx.annotation.NonNull Flow flowHelper,
      @androidx.annotation.NonNull MaterialDivider physicallySignStepsDivider,
      @androidx.annotation.NonNull MaterialTextView physicallySignTitle,
      @androidx.annotation.NonNull MaterialButton printBtn,
      @androidx.annotation.NonNull MaterialTextView printDescription,
      @androidx.annotation.NonNull MaterialTextView step1Title,
      @androidx.annotation.NonNull MaterialTextView step2Title,
      @androidx.annotation.NonNull MaterialCardView uploadCardContainer,
      @androidx.annotation.NonNull MaterialTextView uploadDescription,
      @androidx.annotation.NonNull MaterialCardView uploadDetailCardContainer,
      @androidx.annotation.NonNull ShapeableImageView uploadDocDelete,
      @androidx.annotation.NonNull LinearLayout uploadDocFileContainer,
      @androidx.annotation.NonNull ShapeableImageView uploadDocFileImage,
      @androidx.annotation.NonNull LinearLayout uploadDocFileImageContainer,
      @androidx.annotation.NonNull MaterialTextView uploadDocFileSize,
      @androidx.annotation.NonNull ShapeableImageView uploadDocImage,
      @androidx.annotation.NonNull MaterialTextView uploadDocName,
      @androidx.annotation.NonNull LinearLayout uploadDocPhotoContainer,
      @androidx.annotation.NonNull ShapeableImageView uploadDocPhotoImage,
      @androidx.annotation.NonNull LinearLayout uploadDocPhotoImageContainer,
      @androidx.annotation.NonNull LinearLayout uploadDocScanContainer,
      @androidx.annotation.NonNull ShapeableImageView uploadDocScanImage,
      @androidx.annotation.NonNull LinearLayout uploadDocScanImageContainer,
      @androidx.annotation.NonNull ConstraintLayout uploadOptionsContainer,
      @androidx.annotation.NonNull MaterialTextView uploadSignedDocMaxFileSize,
      @androidx.annotation.NonNull FrameLayout uploadedFileContainer) {
    // Each assignment copies one parameter into the field of the same name. No view is configured
    // or given listeners here.
    this.rootView = rootView;
    this.agreeAndUploadBtn = agreeAndUploadBtn;
    this.flowHelper = flowHelper;
    this.physicallySignStepsDivider = physicallySignStepsDivider;
    this.physicallySignTitle = physicallySignTitle;
    this.printBtn = printBtn;
    this.printDescription = printDescription;
    this.step1Title = step1Title;
    this.step2Title = step2Title;
    this.uploadCardContainer = uploadCardContainer;
    this.uploadDescription = uploadDescription;
    this.uploadDetailCardContainer = uploadDetailCardContainer;
    this.uploadDocDelete = uploadDocDelete;
    this.uploadDocFileContainer = uploadDocFileContainer;
    this.uploadDocFileImage = uploadDocFileImage;
    this.uploadDocFileImageContainer = uploadDocFileImageContainer;
    this.uploadDocFileSize = uploadDocFileSize;
    this.uploadDocImage = uploadDocImage;
    this.uploadDocName = uploadDocName;
    this.uploadDocPhotoContainer = uploadDocPhotoContainer;
    this.uploadDocPhotoImage = uploadDocPhotoImage;
    this.uploadDocPhotoImageContainer = uploadDocPhotoImageContainer;
    this.uploadDocScanContainer = uploadDocScanContainer;
    this.uploadDocScanImage = uploadDocScanImage;
    this.uploadDocScanImageContainer = uploadDocScanImageContainer;
    this.uploadOptionsContainer = uploadOptionsContainer;
    this.uploadSignedDocMaxFileSize = uploadSignedDocMaxFileSize;
    this.uploadedFileContainer = uploadedFileContainer;
  }

  /**
   * Returns the same object as getRoot but keeps the CoordinatorLayout type, so callers can use
   * that class's API without a cast.
   */
  @androidx.annotation.NonNull
  public final CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Overrides the ViewBinding method. It widens the root to View so code that only knows that interface
   * can reach it without knowing the layout type.
   */
  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetZsSdkPrintAndPhysicallySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The returned root is detached, and the caller is
    // responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkPrintAndPhysicallySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing parent still lets the inflater
    // build layout params for the root from that parent. Attaching by hand afterwards keeps the
    // inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_print_and_physically_sign, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so both inflate paths give the same lookups as a direct bind
    // call on the root.
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkPrintAndPhysicallySignBinding bind(@NonNull View rootView) {
    // Casts the root and resolves each child with View.findViewById, which searches the root and
    // its descendants and returns null where no view carries the id. Each result's type is
    // inferred from the matching constructor parameter, so a view of another class under that id
    // throws ClassCastException. Arguments must stay in the constructor's parameter order.
    return new BottomSheetZsSdkPrintAndPhysicallySignBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.agree_and_upload_btn), rootView.findViewById(R.id.flow_helper), rootView.findViewById(R.id.physically_sign_steps_divider), rootView.findViewById(R.id.physically_sign_title), rootView.findViewById(R.id.print_btn), rootView.findViewById(R.id.print_description), rootView.findViewById(R.id.step1_title), rootView.findViewById(R.id.step2_title), rootView.findViewById(R.id.upload_card_container), rootView.findViewById(R.id.upload_description), rootView.findViewById(R.id.upload_detail_card_container), rootView.findViewById(R.id.upload_doc_delete), rootView.findViewById(R.id.upload_doc_file_container), rootView.findViewById(R.id.upload_doc_file_image), rootView.findViewById(R.id.upload_doc_file_image_container), rootView.findViewById(R.id.upload_doc_file_size), rootView.findViewById(R.id.upload_doc_image), rootView.findViewById(R.id.upload_doc_name), rootView.findViewById(R.id.upload_doc_photo_container), rootView.findViewById(R.id.upload_doc_photo_image), rootView.findViewById(R.id.upload_doc_photo_image_container), rootView.findViewById(R.id.upload_doc_scan_container), rootView.findViewById(R.id.upload_doc_scan_image), rootView.findViewById(R.id.upload_doc_scan_image_container), rootView.findViewById(R.id.upload_options_container), rootView.findViewById(R.id.upload_signed_doc_max_file_size), rootView.findViewById(R.id.uploaded_file_container));
  }
}
