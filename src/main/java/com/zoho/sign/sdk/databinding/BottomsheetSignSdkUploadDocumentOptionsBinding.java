/*
 * Gives typed access to the views of the upload-document options bottom sheet, whose root is a
 * LinearLayout. A caller either uses inflate, which creates the layout and passes its root to
 * bind, or calls bind on a root it already has. bind looks up each required child by its resource
 * id. If all are found, it passes them and the cast root to the private constructor, so every
 * public field is non-null once an instance exists. The root view is held twice: as rootView,
 * which getRoot returns, and as the public uploadOptionLayout.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

/**
 * Instances come only from bind, because the constructor is private. A binding cannot be built
 * with some of its views left unset.
 */
public final class BottomsheetSignSdkUploadDocumentOptionsBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received. It is the same object as uploadOptionLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ConstraintLayout Flow helper found under the id flow_helper. Like every other child field, it
   * is looked up first in bind.
   */
  @NonNull
  public final Flow flowHelper;

  /**
   * Container rows for each upload option (CRM attachment, CRM template, file, mail merge, photo,
   * scan). Each container is found by its own snake_case id, separate from the option's icon,
   * layout and text views.
   */
  @NonNull
  public final LinearLayout uploadDocCrmAttachmentContainer;

  @NonNull
  public final LinearLayout uploadDocCrmTemplateContainer;

  @NonNull
  public final LinearLayout uploadDocFileContainer;

  @NonNull
  public final LinearLayout uploadDocMailMergeContainer;

  /**
   * Each option has three views: an ImageView icon, an inner LinearLayout and a TextView label.
   * Their ids mix camelCase (for example uploadDocOptionCrmAttachment) and snake_case (for example
   * upload_doc_option_file_layout), so R ids must match the layout exactly.
   */
  @NonNull
  public final ImageView uploadDocOptionCrmAttachment;

  @NonNull
  public final LinearLayout uploadDocOptionCrmAttachmentLayout;

  @NonNull
  public final TextView uploadDocOptionCrmAttachmentText;

  @NonNull
  public final ImageView uploadDocOptionCrmTemplate;

  @NonNull
  public final LinearLayout uploadDocOptionCrmTemplateLayout;

  @NonNull
  public final TextView uploadDocOptionCrmTemplateText;

  @NonNull
  public final ImageView uploadDocOptionFile;

  @NonNull
  public final LinearLayout uploadDocOptionFileLayout;

  @NonNull
  public final TextView uploadDocOptionFileTxt;

  @NonNull
  public final ImageView uploadDocOptionMailMerge;

  @NonNull
  public final LinearLayout uploadDocOptionMailMergeLayout;

  @NonNull
  public final TextView uploadDocOptionMailMergeText;

  @NonNull
  public final ImageView uploadDocOptionPhoto;

  @NonNull
  public final LinearLayout uploadDocOptionPhotoLayout;

  @NonNull
  public final TextView uploadDocOptionPhotoTxt;

  @NonNull
  public final ImageView uploadDocOptionScan;

  @NonNull
  public final LinearLayout uploadDocOptionScanLayout;

  @NonNull
  public final TextView uploadDocOptionScanTxt;

  /**
   * Title TextView of the sheet, looked up by the id uploadDocOptnTitle.
   */
  @NonNull
  public final TextView uploadDocOptnTitle;

  @NonNull
  public final LinearLayout uploadDocPhotoContainer;

  @NonNull
  public final LinearLayout uploadDocScanContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it refers to the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout uploadOptionLayout;

  /**
   * Stores the references without checking them. bind calls it only after every lookup has
   * returned a non-null view.
   */
  private BottomsheetSignSdkUploadDocumentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Flow flowHelper, @NonNull LinearLayout uploadDocCrmAttachmentContainer,
      @NonNull LinearLayout uploadDocCrmTemplateContainer, @NonNull LinearLayout uploadDocFileContainer,
      @NonNull LinearLayout uploadDocMailMergeContainer,
      @NonNull ImageView uploadDocOptionCrmAttachment,
      @NonNull LinearLayout uploadDocOptionCrmAttachmentLayout,
      @NonNull TextView uploadDocOptionCrmAttachmentText,
      @NonNull ImageView uploadDocOptionCrmTemplate,
      @NonNull LinearLayout uploadDocOptionCrmTemplateLayout,
      @NonNull TextView uploadDocOptionCrmTemplateText, @NonNull ImageView uploadDocOptionFile,
      @NonNull LinearLayout uploadDocOptionFileLayout, @NonNull TextView uploadDocOptionFileTxt,
      @NonNull ImageView uploadDocOptionMailMerge,
      @NonNull LinearLayout uploadDocOptionMailMergeLayout,
      @NonNull TextView uploadDocOptionMailMergeText, @NonNull ImageView uploadDocOptionPhoto,
      @NonNull LinearLayout uploadDocOptionPhotoLayout,
      @NonNull TextView uploadDocOptionPhotoTxt, @NonNull ImageView uploadDocOptionScan,
      @NonNull LinearLayout uploadDocOptionScanLayout,
      @NonNull TextView uploadDocOptionScanTxt, @NonNull TextView uploadDocOptnTitle,
      @NonNull LinearLayout uploadDocPhotoContainer, @NonNull LinearLayout uploadDocScanContainer,
      @NonNull LinearLayout uploadOptionLayout) {
    this.rootView = rootView;
    this.flowHelper = flowHelper;
    this.uploadDocCrmAttachmentContainer = uploadDocCrmAttachmentContainer;
    this.uploadDocCrmTemplateContainer = uploadDocCrmTemplateContainer;
    this.uploadDocFileContainer = uploadDocFileContainer;
    this.uploadDocMailMergeContainer = uploadDocMailMergeContainer;
    this.uploadDocOptionCrmAttachment = uploadDocOptionCrmAttachment;
    this.uploadDocOptionCrmAttachmentLayout = uploadDocOptionCrmAttachmentLayout;
    this.uploadDocOptionCrmAttachmentText = uploadDocOptionCrmAttachmentText;
    this.uploadDocOptionCrmTemplate = uploadDocOptionCrmTemplate;
    this.uploadDocOptionCrmTemplateLayout = uploadDocOptionCrmTemplateLayout;
    this.uploadDocOptionCrmTemplateText = uploadDocOptionCrmTemplateText;
    this.uploadDocOptionFile = uploadDocOptionFile;
    this.uploadDocOptionFileLayout = uploadDocOptionFileLayout;
    this.uploadDocOptionFileTxt = uploadDocOptionFileTxt;
    this.uploadDocOptionMailMerge = uploadDocOptionMailMerge;
    this.uploadDocOptionMailMergeLayout = uploadDocOptionMailMergeLayout;
    this.uploadDocOptionMailMergeText = uploadDocOptionMailMergeText;
    this.uploadDocOptionPhoto = uploadDocOptionPhoto;
    this.uploadDocOptionPhotoLayout = uploadDocOptionPhotoLayout;
    this.uploadDocOptionPhotoTxt = uploadDocOptionPhotoTxt;
    this.uploadDocOptionScan = uploadDocOptionScan;
    this.uploadDocOptionScanLayout = uploadDocOptionScanLayout;
    this.uploadDocOptionScanTxt = uploadDocOptionScanTxt;
    this.uploadDocOptnTitle = uploadDocOptnTitle;
    this.uploadDocPhotoContainer = uploadDocPhotoContainer;
    this.uploadDocScanContainer = uploadDocScanContainer;
    this.uploadOptionLayout = uploadOptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with the concrete LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static BottomsheetSignSdkUploadDocumentOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters on the XML root are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSignSdkUploadDocumentOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With false, LayoutInflater returns the layout root itself
    // rather than the parent, and that root is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_sign_sdk_upload_document_options, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing any required view fails the same
    // way as a direct bind.
    return bind(root);
  }

  /**
   * rootView must be the root of bottomsheet_sign_sdk_upload_document_options. If any required
   * child is missing, a NullPointerException naming that id is thrown. If the root is not a
   * LinearLayout, a ClassCastException comes from the cast near the end.
   */
  @NonNull
  public static BottomsheetSignSdkUploadDocumentOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return. id still holds the
    // id that was being searched, and the message below reports it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.flow_helper;
      Flow flowHelper = ViewBindings.findChildViewById(rootView, id);
      if (flowHelper == null) {
        break missingId;
      }

      id = R.id.upload_doc_crm_attachment_container;
      LinearLayout uploadDocCrmAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocCrmAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_crm_template_container;
      LinearLayout uploadDocCrmTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocCrmTemplateContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_file_container;
      LinearLayout uploadDocFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocFileContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_mail_merge_container;
      LinearLayout uploadDocMailMergeContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocMailMergeContainer == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionCrmAttachment;
      ImageView uploadDocOptionCrmAttachment = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionCrmAttachment == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionCrmAttachmentLayout;
      LinearLayout uploadDocOptionCrmAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionCrmAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionCrmAttachmentText;
      TextView uploadDocOptionCrmAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionCrmAttachmentText == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionCrmTemplate;
      ImageView uploadDocOptionCrmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionCrmTemplate == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionCrmTemplateLayout;
      LinearLayout uploadDocOptionCrmTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionCrmTemplateLayout == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionCrmTemplateText;
      TextView uploadDocOptionCrmTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionCrmTemplateText == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionFile;
      ImageView uploadDocOptionFile = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionFile == null) {
        break missingId;
      }

      // This id and the two that follow are snake_case, while the neighbouring option ids are
      // camelCase. The field names are camelCase in both cases.
      id = R.id.upload_doc_option_file_layout;
      LinearLayout uploadDocOptionFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionFileLayout == null) {
        break missingId;
      }

      id = R.id.upload_doc_option_file_txt;
      TextView uploadDocOptionFileTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionFileTxt == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionMailMerge;
      ImageView uploadDocOptionMailMerge = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionMailMerge == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionMailMergeLayout;
      LinearLayout uploadDocOptionMailMergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionMailMergeLayout == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionMailMergeText;
      TextView uploadDocOptionMailMergeText = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionMailMergeText == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionPhoto;
      ImageView uploadDocOptionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionPhoto == null) {
        break missingId;
      }

      id = R.id.upload_doc_option_photo_layout;
      LinearLayout uploadDocOptionPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionPhotoLayout == null) {
        break missingId;
      }

      id = R.id.upload_doc_option_photo_txt;
      TextView uploadDocOptionPhotoTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionPhotoTxt == null) {
        break missingId;
      }

      id = R.id.uploadDocOptionScan;
      ImageView uploadDocOptionScan = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionScan == null) {
        break missingId;
      }

      id = R.id.upload_doc_option_scan_layout;
      LinearLayout uploadDocOptionScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionScanLayout == null) {
        break missingId;
      }

      id = R.id.upload_doc_option_scan_txt;
      TextView uploadDocOptionScanTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptionScanTxt == null) {
        break missingId;
      }

      id = R.id.uploadDocOptnTitle;
      TextView uploadDocOptnTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocOptnTitle == null) {
        break missingId;
      }

      id = R.id.upload_doc_photo_container;
      LinearLayout uploadDocPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocPhotoContainer == null) {
        break missingId;
      }

      id = R.id.upload_doc_scan_container;
      LinearLayout uploadDocScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocScanContainer == null) {
        break missingId;
      }

      // The root itself fills uploadOptionLayout, so there is no id lookup and no null check. The
      // cast fails if the inflated root is some other ViewGroup.
      LinearLayout uploadOptionLayout = (LinearLayout) rootView;

      // Every local passed here has passed its null check, and rootView is cast again for the
      // rootView field.
      return new BottomsheetSignSdkUploadDocumentOptionsBinding((LinearLayout) rootView, flowHelper,
          uploadDocCrmAttachmentContainer, uploadDocCrmTemplateContainer, uploadDocFileContainer,
          uploadDocMailMergeContainer, uploadDocOptionCrmAttachment, uploadDocOptionCrmAttachmentLayout,
          uploadDocOptionCrmAttachmentText, uploadDocOptionCrmTemplate,
          uploadDocOptionCrmTemplateLayout, uploadDocOptionCrmTemplateText, uploadDocOptionFile,
          uploadDocOptionFileLayout, uploadDocOptionFileTxt, uploadDocOptionMailMerge,
          uploadDocOptionMailMergeLayout, uploadDocOptionMailMergeText, uploadDocOptionPhoto,
          uploadDocOptionPhotoLayout, uploadDocOptionPhotoTxt, uploadDocOptionScan,
          uploadDocOptionScanLayout, uploadDocOptionScanTxt, uploadDocOptnTitle,
          uploadDocPhotoContainer, uploadDocScanContainer, uploadOptionLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:type/entry"
    // name, for example ending in "id/flow_helper" when the Flow is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure so that a layout out of step with this binding
    // fails at bind time, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
