/*
 * Holds references to a bottom sheet for uploading a signed document, rooted in a
 * CoordinatorLayout. One group of views is named for the signer details: title, description,
 * signer email and its parent, maximum file size and acceptance note. Another group covers three
 * upload choices (file, photo and scan), and a card holds views named for the document's image,
 * name, size and a delete icon, next to an agree-and-upload button. inflate builds the layout
 * without attaching, optionally adds it to a parent and calls bind. bind looks up all twenty-five
 * child views by ID and passes them positionally to the constructor.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetSignSdkUploadSignDocumentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * A single action button; no listener is set in this class, which only holds references.
     */
    @NonNull
    public final MaterialButton agreeAndUploadBtn;
    /**
     * A ConstraintLayout Flow helper, which positions the views it references and has no content
     * of its own, so it is kept here as a plain reference.
     */
    @NonNull
    public final Flow flowHelper;
    @NonNull
    public final FrameLayout uploadActionsContainer;
    /**
     * uploadCardContainer and uploadDetailCardContainer are two separate card views, found under
     * different IDs.
     */
    @NonNull
    public final MaterialCardView uploadCardContainer;
    @NonNull
    public final MaterialCardView uploadDetailCardContainer;
    @NonNull
    public final ShapeableImageView uploadDocDelete;
    /**
     * Each upload choice repeats one pattern of three views: an outer LinearLayout, the image, and
     * the LinearLayout that holds the image. The file, photo and scan fields are declared in that
     * order: container, image, then image container.
     */
    @NonNull
    public final LinearLayout uploadDocFileContainer;
    @NonNull
    public final ShapeableImageView uploadDocFileImage;
    @NonNull
    public final LinearLayout uploadDocFileImageContainer;
    @NonNull
    public final MaterialTextView uploadDocFileSize;
    @NonNull
    public final ShapeableImageView uploadDocImage;
    @NonNull
    public final MaterialTextView uploadDocName;
    @NonNull
    public final LinearLayout uploadDocPhotoContainer;
    @NonNull
    public final ShapeableImageView uploadDocPhotoImage;
    @NonNull
    public final LinearLayout uploadDocPhotoImageContainer;
    @NonNull
    public final LinearLayout uploadDocScanContainer;
    @NonNull
    public final ShapeableImageView uploadDocScanImage;
    @NonNull
    public final LinearLayout uploadDocScanImageContainer;
    @NonNull
    public final ConstraintLayout uploadOptionsContainer;
    @NonNull
    public final MaterialTextView uploadSignedDocAcceptanceNoteText;
    @NonNull
    public final MaterialTextView uploadSignedDocDescription;
    @NonNull
    public final MaterialTextView uploadSignedDocMaxFileSize;
    @NonNull
    public final MaterialTextView uploadSignedDocSignerEmail;
    /**
     * The LinearLayout that holds the signer email text, kept as its own field alongside the email
     * text view.
     */
    @NonNull
    public final LinearLayout uploadSignedDocSignerMailParent;
    @NonNull
    public final MaterialTextView uploadSignedDocTitle;

    /**
     * Takes twenty-six positional arguments, the root plus twenty-five views, in the same
     * alphabetical order of their IDs as the lookups in bind. Two arguments of the same type
     * swapped here would still compile but would point the fields at the wrong views.
     */
    public BottomSheetSignSdkUploadSignDocumentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton agreeAndUploadBtn, @NonNull Flow flowHelper,
            @NonNull FrameLayout uploadActionsContainer,
            @NonNull MaterialCardView uploadCardContainer,
            @NonNull MaterialCardView uploadDetailCardContainer,
            @NonNull ShapeableImageView uploadDocDelete,
            @NonNull LinearLayout uploadDocFileContainer,
            @NonNull ShapeableImageView uploadDocFileImage,
            @NonNull LinearLayout uploadDocFileImageContainer,
            @NonNull MaterialTextView uploadDocFileSize,
            @NonNull ShapeableImageView uploadDocImage,
            @NonNull MaterialTextView uploadDocName,
            @NonNull LinearLayout uploadDocPhotoContainer,
            @NonNull ShapeableImageView uploadDocPhotoImage,
            @NonNull LinearLayout uploadDocPhotoImageContainer,
            @NonNull LinearLayout uploadDocScanContainer,
            @NonNull ShapeableImageView uploadDocScanImage,
            @NonNull LinearLayout uploadDocScanImageContainer,
            @NonNull ConstraintLayout uploadOptionsContainer,
            @NonNull MaterialTextView uploadSignedDocAcceptanceNoteText,
            @NonNull MaterialTextView uploadSignedDocDescription,
            @NonNull MaterialTextView uploadSignedDocMaxFileSize,
            @NonNull MaterialTextView uploadSignedDocSignerEmail,
            @NonNull LinearLayout uploadSignedDocSignerMailParent,
            @NonNull MaterialTextView uploadSignedDocTitle) {
        this.rootView = rootView;
        this.agreeAndUploadBtn = agreeAndUploadBtn;
        this.flowHelper = flowHelper;
        this.uploadActionsContainer = uploadActionsContainer;
        this.uploadCardContainer = uploadCardContainer;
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
        this.uploadSignedDocAcceptanceNoteText = uploadSignedDocAcceptanceNoteText;
        this.uploadSignedDocDescription = uploadSignedDocDescription;
        this.uploadSignedDocMaxFileSize = uploadSignedDocMaxFileSize;
        this.uploadSignedDocSignerEmail = uploadSignedDocSignerEmail;
        this.uploadSignedDocSignerMailParent = uploadSignedDocSignerMailParent;
        this.uploadSignedDocTitle = uploadSignedDocTitle;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetSignSdkUploadSignDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching, so the root gets
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkUploadSignDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true the next line adds the
    // root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_upload_sign_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the views are looked up on a root that may already sit in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkUploadSignDocumentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a CoordinatorLayout. The lookups use snake-case
    // IDs (for example upload_doc_file_image_container for uploadDocFileImageContainer) and must
    // stay in the constructor's parameter order. Each field gets whatever findViewById returns.
    return new BottomSheetSignSdkUploadSignDocumentBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.agree_and_upload_btn), rootView.findViewById(R.id.flow_helper), rootView.findViewById(R.id.upload_actions_container), rootView.findViewById(R.id.upload_card_container), rootView.findViewById(R.id.upload_detail_card_container), rootView.findViewById(R.id.upload_doc_delete), rootView.findViewById(R.id.upload_doc_file_container), rootView.findViewById(R.id.upload_doc_file_image), rootView.findViewById(R.id.upload_doc_file_image_container), rootView.findViewById(R.id.upload_doc_file_size), rootView.findViewById(R.id.upload_doc_image), rootView.findViewById(R.id.upload_doc_name), rootView.findViewById(R.id.upload_doc_photo_container), rootView.findViewById(R.id.upload_doc_photo_image), rootView.findViewById(R.id.upload_doc_photo_image_container), rootView.findViewById(R.id.upload_doc_scan_container), rootView.findViewById(R.id.upload_doc_scan_image), rootView.findViewById(R.id.upload_doc_scan_image_container), rootView.findViewById(R.id.upload_options_container), rootView.findViewById(R.id.upload_signed_doc_acceptance_note_text), rootView.findViewById(R.id.upload_signed_doc_description), rootView.findViewById(R.id.upload_signed_doc_max_file_size), rootView.findViewById(R.id.upload_signed_doc_signer_email), rootView.findViewById(R.id.upload_signed_doc_signer_mail_parent), rootView.findViewById(R.id.upload_signed_doc_title));
  }
}
