package com.zoho.sign.sdk;

import app.compose.HashCombiner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.databinding.ActivityCreatorBindingImpl;
import com.zoho.sign.sdk.databinding.ActivityCreatorBindingSw600dpImpl;
import com.zoho.sign.sdk.databinding.ActivityCreatorBindingSw600dpLandImpl;
import com.zoho.sign.sdk.databinding.ActivitySignSdkCreatorBindingImpl;
import com.zoho.sign.sdk.databinding.ActivitySignSdkPdfViewerBindingImpl;
import com.zoho.sign.sdk.databinding.SignSdkPdfImageDisplayLayoutBindingImpl;
import com.zoho.sign.sdk.databinding.ActivityZsSdkAttachmentBindingImpl;
import com.zoho.sign.sdk.databinding.ActivityZsSdkAttachmentBindingSw600dpImpl;
import com.zoho.sign.sdk.databinding.ActivityZsSdkAttachmentBindingSw600dpLandImpl;
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBindingImpl;
import com.zoho.sign.sdk.databinding.BottomSheetCredentialUpdateChooserBindingImpl;
import com.zoho.sign.sdk.databinding.BottomSheetDatePickerBindingImpl;
import com.zoho.sign.sdk.databinding.BottomSheetPrintDocumentBindingImpl;
import com.zoho.sign.sdk.databinding.BottomSheetRecipientActionTypeBindingImpl;
import com.zoho.sign.sdk.databinding.BottomSheetRecipientDeliveryLinkViaBindingImpl;
import com.zoho.sign.sdk.databinding.BottomSheetRecipientValidationBindingImpl;
import com.zoho.sign.sdk.databinding.CreatorAdditionalDetailsItemBindingImpl;
import com.zoho.sign.sdk.databinding.DummyItemSignSdkContactBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentSignSdkNoEntryPageBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentSignSdkCameraCaptureBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentSignSdkCaptureBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentSignSdkCropBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentZsSdkDrawingPadBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentZsSdkFontPickerBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentZsSdkOtpFragmentBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentZsSdkSigningBindingImpl;
import com.zoho.sign.sdk.databinding.ItemSignSdkContactBindingImpl;
import com.zoho.sign.sdk.databinding.ItemSignSdkDrawingPadBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutEditFieldsValidationItemBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutImageWithLabelForProfileWizardBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutSignSdkCheckboxGroupListItemBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutSignSdkDropDownListItemBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutSignSdkHeaderBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutSignSdkRadioButtonListItemBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutZsSdkAuthenticationListItemSelectionBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutZsSdkProgressDialogBindingImpl;
import com.zoho.sign.sdk.databinding.ListItemSignUserBindingImpl;
import com.zoho.sign.sdk.databinding.SignSdkDocumentForwardAlertLayoutBindingImpl;
import com.zoho.sign.sdk.databinding.SignSdkEditTextAlertDialogLayoutBindingImpl;
import com.zoho.sign.sdk.databinding.SignSdkEditorFiledWidgetLayoutBindingImpl;
import com.zoho.sign.sdk.databinding.SignSdkFieldsCountListItemLayoutBindingImpl;
import com.zoho.sign.sdk.databinding.ZsSdkEditorPopupDialogLayoutBindingImpl;
import com.zoho.sign.sdk.databinding.ActivitySignSdkSecretKeyVerificationBindingImpl;
import com.zoho.sign.sdk.databinding.ActivitySignSdkProfileBindingImpl;
import com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBindingImpl;
import com.zoho.sign.sdk.databinding.ActivitySignSdkSelectTextImageBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentSignSdkSelectTextImageCardBindingImpl;
import com.zoho.sign.sdk.databinding.FragmentSignSdkUploadSignedDocumentBindingImpl;
import com.zoho.sign.sdk.databinding.ItemSignSdkAttachmentBindingImpl;
import com.zoho.sign.sdk.databinding.ItemSignSdkRecipientBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutSignSdkPendingDocItemBindingImpl;
import com.zoho.sign.sdk.databinding.SignSdkRecipientLayoutItemBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutSignSdkProgressDialogBindingImpl;
import com.zoho.sign.sdk.databinding.ActivitySignSdkDrawingPadBindingImpl;
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBindingImpl;
import com.zoho.sign.sdk.databinding.LayoutSignSdkDrawingPadColorCircleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their generated binding classes. A layout is handled only
 * if it has an entry in INTERNAL_LAYOUT_ID_LOOKUP. The view's tag then picks the variant for the
 * matching resource folder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 35, and each value must be unique because each is a case
   * label in b. 0 is never used: SparseIntArray.get returns 0 for a missing key, and b reads 0 as
   * "not our layout".
   */
  private static final int LAYOUT_ACTIVITYCREATOR = 1;

  private static final int LAYOUT_ACTIVITYSIGNSDKCREATOR = 80;

  private static final int LAYOUT_ACTIVITYSIGNSDKPDFVIEWER = 2;

  private static final int LAYOUT_ACTIVITYZSSDKATTACHMENT = 3;

  private static final int LAYOUT_ACTIVITYZSSDKFIELDSEDIT = 4;

  private static final int LAYOUT_BOTTOMSHEETCREDENTIALUPDATECHOOSER = 5;

  private static final int LAYOUT_BOTTOMSHEETDATEPICKER = 6;

  private static final int LAYOUT_BOTTOMSHEETPRINTDOCUMENT = 7;

  private static final int LAYOUT_BOTTOMSHEETRECIPIENTACTIONTYPE = 8;

  private static final int LAYOUT_BOTTOMSHEETRECIPIENTDELIVERYLINKVIA = 9;

  private static final int LAYOUT_BOTTOMSHEETRECIPIENTVALIDATION = 10;

  private static final int LAYOUT_BOTTOMSHEETSIGNSDKADDRECIPIENTLAYOUT = 49;

  private static final int LAYOUT_SIGNSDKTOOLBARLAYOUT = 50;

  private static final int LAYOUT_LAYOUTSIGNSDKCOUNTRYCODEEMPTYVIEW = 51;

  private static final int LAYOUT_ITEMSIGNSDKACTION = 52;

  private static final int LAYOUT_ITEMSIGNSDKCOUNTRYCODE = 53;

  private static final int LAYOUT_CREATORADDITIONALDETAILSITEM = 11;

  private static final int LAYOUT_DUMMYITEMSIGNSDKCONTACT = 12;

  private static final int LAYOUT_FRAGMENTSIGNSDKNOENTRYPAGE = 13;

  private static final int LAYOUT_FRAGMENTSIGNSDKCAMERACAPTURE = 60;

  private static final int LAYOUT_FRAGMENTSIGNSDKCAPTURE = 61;

  private static final int LAYOUT_FRAGMENTSIGNSDKCROP = 62;

  private static final int LAYOUT_FRAGMENTZSSDKDRAWINGPAD = 14;

  private static final int LAYOUT_FRAGMENTZSSDKFONTPICKER = 15;

  private static final int LAYOUT_FRAGMENTZSSDKOTPFRAGMENT = 16;

  private static final int LAYOUT_FRAGMENTZSSDKSIGNING = 17;

  private static final int LAYOUT_ITEMSIGNSDKCONTACT = 18;

  private static final int LAYOUT_ITEMSIGNSDKDRAWINGPAD = 19;

  private static final int LAYOUT_LAYOUTEDITFIELDSVALIDATIONITEM = 20;

  private static final int LAYOUT_LAYOUTIMAGEWITHLABELFORPROFILEWIZARD = 21;

  private static final int LAYOUT_LAYOUTSIGNSDKCHECKBOXGROUPLISTITEM = 22;

  private static final int LAYOUT_LAYOUTSIGNSDKDROPDOWNLISTITEM = 23;

  private static final int LAYOUT_LAYOUTSIGNSDKHEADER = 24;

  private static final int LAYOUT_LAYOUTSIGNSDKRADIOBUTTONLISTITEM = 25;

  private static final int LAYOUT_LAYOUTZSSDKAUTHENTICATIONLISTITEMSELECTION = 26;

  private static final int LAYOUT_LAYOUTZSSDKCOLORCIRCLE = 27;

  private static final int LAYOUT_LAYOUTZSSDKLISTITEMDROPDOWNSELECTION = 28;

  private static final int LAYOUT_LAYOUTZSSDKPROGRESSDIALOG = 29;

  private static final int LAYOUT_LISTITEMSIGNUSER = 30;

  private static final int LAYOUT_SIGNSDKDOCUMENTFORWARDALERTLAYOUT = 31;

  /**
   * This is 33 while the next constant is 32. The value matters, not the order of declaration. Any
   * new constant needs a number no other constant uses, or the switch in b will not compile.
   */
  private static final int LAYOUT_SIGNSDKEDITORFILEDWIDGETLAYOUT = 33;

  private static final int LAYOUT_SIGNSDKEDITTEXTALERTDIALOGLAYOUT = 32;

  private static final int LAYOUT_SIGNSDKFIELDSCOUNTLISTITEMLAYOUT = 34;

  private static final int LAYOUT_ZSSDKEDITORPOPUPDIALOGLAYOUT = 35;

  private static final int LAYOUT_SIGNSDKPDFIMAGEDISPLAYLAYOUT = 36;

  private static final int LAYOUT_SIGNSDKNODATAAVAILABLELAYOUT = 91;

  private static final int LAYOUT_ACTIVITYSIGNSDKSECRETKEYVERIFICATION = 37;

  private static final int LAYOUT_ACTIVITYSIGNSDKPROFILE = 38;

  private static final int LAYOUT_FIELDSIGNSDKPROFILEIMAGELABLE = 39;

  private static final int LAYOUT_ACTIVITYSIGNSDKSELECTTEXTIMAGE = 40;

  private static final int LAYOUT_FRAGMENTSIGNSDKSELECTTEXTIMAGECARD = 41;

  private static final int LAYOUT_FRAGMENTSIGNSDKUPLOADSIGNEDDOCUMENT = 42;

  private static final int LAYOUT_ITEMSIGNSDKATTACHMENT = 43;

  private static final int LAYOUT_ITEMSIGNSDKRECIPIENT = 44;

  private static final int LAYOUT_LAYOUTSIGNSDKPENDINGDOCITEM = 45;

  private static final int LAYOUT_SIGNSDKRECIPIENTLAYOUTITEM = 46;

  private static final int LAYOUT_LAYOUTSIGNSDKPROGRESSDIALOG = 47;

  private static final int LAYOUT_ACTIVITYSIGNSDKDRAWINGPAD = 48;

  private static final int LAYOUT_ACTIVITYSIGNSDKFIELDSEDIT = 70;

  private static final int LAYOUT_LAYOUTSIGNSDKDRAWINGPADCOLORCIRCLE = 71;

  /**
   * Holds one entry per internal constant, 48 in all, so the initial capacity fits without
   * growing. The switch in b needs compile-time constant labels, so each resource id is first
   * turned into one of the fixed numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Every layout that b can build must be registered here. A layout with a case in b but no
    // entry here would never reach that case and would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creator, LAYOUT_ACTIVITYCREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_creator, LAYOUT_ACTIVITYSIGNSDKCREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_pdf_viewer, LAYOUT_ACTIVITYSIGNSDKPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zs_sdk_attachment, LAYOUT_ACTIVITYZSSDKATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zs_sdk_fields_edit, LAYOUT_ACTIVITYZSSDKFIELDSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_credential_update_chooser, LAYOUT_BOTTOMSHEETCREDENTIALUPDATECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_date_picker, LAYOUT_BOTTOMSHEETDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_print_document, LAYOUT_BOTTOMSHEETPRINTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_recipient_action_type, LAYOUT_BOTTOMSHEETRECIPIENTACTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_recipient_delivery_link_via, LAYOUT_BOTTOMSHEETRECIPIENTDELIVERYLINKVIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_recipient_validation, LAYOUT_BOTTOMSHEETRECIPIENTVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sign_sdk_add_recipient_layout, LAYOUT_BOTTOMSHEETSIGNSDKADDRECIPIENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_toolbar_layout, LAYOUT_SIGNSDKTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_country_code_empty_view, LAYOUT_LAYOUTSIGNSDKCOUNTRYCODEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_action, LAYOUT_ITEMSIGNSDKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_country_code, LAYOUT_ITEMSIGNSDKCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_additional_details_item, LAYOUT_CREATORADDITIONALDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dummy_item_sign_sdk_contact, LAYOUT_DUMMYITEMSIGNSDKCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_no_entry_page, LAYOUT_FRAGMENTSIGNSDKNOENTRYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_camera_capture, LAYOUT_FRAGMENTSIGNSDKCAMERACAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_capture, LAYOUT_FRAGMENTSIGNSDKCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_crop, LAYOUT_FRAGMENTSIGNSDKCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zs_sdk_drawing_pad, LAYOUT_FRAGMENTZSSDKDRAWINGPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zs_sdk_font_picker, LAYOUT_FRAGMENTZSSDKFONTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zs_sdk_otp_fragment, LAYOUT_FRAGMENTZSSDKOTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zs_sdk_signing, LAYOUT_FRAGMENTZSSDKSIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_contact, LAYOUT_ITEMSIGNSDKCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_drawing_pad, LAYOUT_ITEMSIGNSDKDRAWINGPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_fields_validation_item, LAYOUT_LAYOUTEDITFIELDSVALIDATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_with_label_for_profile_wizard, LAYOUT_LAYOUTIMAGEWITHLABELFORPROFILEWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_checkbox_group_list_item, LAYOUT_LAYOUTSIGNSDKCHECKBOXGROUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_drop_down_list_item, LAYOUT_LAYOUTSIGNSDKDROPDOWNLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_header, LAYOUT_LAYOUTSIGNSDKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_radio_button_list_item, LAYOUT_LAYOUTSIGNSDKRADIOBUTTONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_authentication_list_item_selection, LAYOUT_LAYOUTZSSDKAUTHENTICATIONLISTITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_color_circle, LAYOUT_LAYOUTZSSDKCOLORCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_list_item_drop_down_selection, LAYOUT_LAYOUTZSSDKLISTITEMDROPDOWNSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zs_sdk_progress_dialog, LAYOUT_LAYOUTZSSDKPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sign_user, LAYOUT_LISTITEMSIGNUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_document_forward_alert_layout, LAYOUT_SIGNSDKDOCUMENTFORWARDALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_edit_text_alert_dialog_layout, LAYOUT_SIGNSDKEDITTEXTALERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_editor_filed_widget_layout, LAYOUT_SIGNSDKEDITORFILEDWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_fields_count_list_item_layout, LAYOUT_SIGNSDKFIELDSCOUNTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zs_sdk_editor_popup_dialog_layout, LAYOUT_ZSSDKEDITORPOPUPDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_pdf_image_display_layout, LAYOUT_SIGNSDKPDFIMAGEDISPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_no_data_available_layout, LAYOUT_SIGNSDKNODATAAVAILABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_secret_key_verification, LAYOUT_ACTIVITYSIGNSDKSECRETKEYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_profile, LAYOUT_ACTIVITYSIGNSDKPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_sign_sdk_profile_image_lable, LAYOUT_FIELDSIGNSDKPROFILEIMAGELABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_select_text_image, LAYOUT_ACTIVITYSIGNSDKSELECTTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_select_text_image_card, LAYOUT_FRAGMENTSIGNSDKSELECTTEXTIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sdk_upload_signed_document, LAYOUT_FRAGMENTSIGNSDKUPLOADSIGNEDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_attachment, LAYOUT_ITEMSIGNSDKATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_sdk_recipient, LAYOUT_ITEMSIGNSDKRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_pending_doc_item, LAYOUT_LAYOUTSIGNSDKPENDINGDOCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_sdk_recipient_layout_item, LAYOUT_SIGNSDKRECIPIENTLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_progress_dialog, LAYOUT_LAYOUTSIGNSDKPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_drawing_pad, LAYOUT_ACTIVITYSIGNSDKDRAWINGPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_sdk_fields_edit, LAYOUT_ACTIVITYSIGNSDKFIELDSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_sdk_drawing_pad_color_circle, LAYOUT_LAYOUTSIGNSDKDRAWINGPADCOLORCIRCLE);
  }

  /**
   * Lists the mappers of libraries this module depends on. Here that is only the base adapters
   * mapper shipped with androidx data binding.
   */
  @Override
  public final List collectDependencies() {
    ArrayList list = new ArrayList(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  /**
   * Builds the binding for a single-root layout from its inflated root view. Returns null when
   * layoutId is not one of this module's layouts. Throws when the layout is ours but the view has
   * no tag, or has a tag that matches none of its variants.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, so the check below sends them straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns. Views from other modules' layouts are
      // never asked for a tag.
      Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a variant, so this fails at once instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the resource folders that define the layout. The tag
      // has the form "<folder>/<layout name>_0", for example "layout-sw600dp/activity_creator_0"
      // for the sw600dp copy of activity_creator.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATOR: {
          // activity_creator has three variants: plain, sw600dp and sw600dp-land. Each has its own
          // binding class. The checks use exact string equality, so their order does not change
          // which class is chosen.
          if ("layout-sw600dp/activity_creator_0".equals(tag)) {
            return new ActivityCreatorBindingSw600dpImpl(view);
          }
          if ("layout-sw600dp-land/activity_creator_0".equals(tag)) {
            return new ActivityCreatorBindingSw600dpLandImpl(view);
          }
          if ("layout/activity_creator_0".equals(tag)) {
            return new ActivityCreatorBindingImpl(view);
          }
          // Reached when the tag belongs to none of the known folders for this layout. The
          // received tag goes into the exception message.
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_creator is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNSDKCREATOR: {
          if ("layout/activity_sign_sdk_creator_0".equals(tag)) {
            return new ActivitySignSdkCreatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_sign_sdk_creator is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNSDKPDFVIEWER: {
          if ("layout/activity_sign_sdk_pdf_viewer_0".equals(tag)) {
            return new ActivitySignSdkPdfViewerBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_sign_sdk_pdf_viewer is invalid. Received: "));
        }
        // activity_zs_sdk_attachment also has three folder variants. It checks them in a different
        // order than activity_creator, which is harmless because equality on the tag is exact.
        case  LAYOUT_ACTIVITYZSSDKATTACHMENT: {
          if ("layout-sw600dp/activity_zs_sdk_attachment_0".equals(tag)) {
            return new ActivityZsSdkAttachmentBindingSw600dpImpl(view);
          }
          if ("layout/activity_zs_sdk_attachment_0".equals(tag)) {
            return new ActivityZsSdkAttachmentBindingImpl(view);
          }
          if ("layout-sw600dp-land/activity_zs_sdk_attachment_0".equals(tag)) {
            return new ActivityZsSdkAttachmentBindingSw600dpLandImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_zs_sdk_attachment is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYZSSDKFIELDSEDIT: {
          if ("layout/activity_zs_sdk_fields_edit_0".equals(tag)) {
            return new ActivityZsSdkFieldsEditBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_zs_sdk_fields_edit is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETCREDENTIALUPDATECHOOSER: {
          if ("layout/bottom_sheet_credential_update_chooser_0".equals(tag)) {
            return new BottomSheetCredentialUpdateChooserBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for bottom_sheet_credential_update_chooser is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETDATEPICKER: {
          if ("layout/bottom_sheet_date_picker_0".equals(tag)) {
            return new BottomSheetDatePickerBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for bottom_sheet_date_picker is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETPRINTDOCUMENT: {
          if ("layout/bottom_sheet_print_document_0".equals(tag)) {
            return new BottomSheetPrintDocumentBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for bottom_sheet_print_document is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETRECIPIENTACTIONTYPE: {
          if ("layout/bottom_sheet_recipient_action_type_0".equals(tag)) {
            return new BottomSheetRecipientActionTypeBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for bottom_sheet_recipient_action_type is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETRECIPIENTDELIVERYLINKVIA: {
          if ("layout/bottom_sheet_recipient_delivery_link_via_0".equals(tag)) {
            return new BottomSheetRecipientDeliveryLinkViaBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for bottom_sheet_recipient_delivery_link_via is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETRECIPIENTVALIDATION: {
          if ("layout/bottom_sheet_recipient_validation_0".equals(tag)) {
            return new BottomSheetRecipientValidationBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for bottom_sheet_recipient_validation is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETSIGNSDKADDRECIPIENTLAYOUT: {
          if ("layout/bottom_sheet_sign_sdk_add_recipient_layout_0".equals(tag)) {
            return new com.zoho.sign.sdk.databinding.BottomSheetSignSdkAddRecipientLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for bottom_sheet_sign_sdk_add_recipient_layout is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKTOOLBARLAYOUT: {
          if ("layout/sign_sdk_toolbar_layout_0".equals(tag)) {
            return new com.zoho.sign.sdk.databinding.SignSdkToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_toolbar_layout is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKCOUNTRYCODEEMPTYVIEW: {
          if ("layout/layout_sign_sdk_country_code_empty_view_0".equals(tag)) {
            return new com.zoho.sign.sdk.databinding.LayoutSignSdkCountryCodeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_country_code_empty_view is invalid. Received: "));
        }
        case  LAYOUT_ITEMSIGNSDKACTION: {
          if ("layout/item_sign_sdk_action_0".equals(tag)) {
            return new com.zoho.sign.sdk.databinding.ItemSignSdkActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for item_sign_sdk_action is invalid. Received: "));
        }
        case  LAYOUT_ITEMSIGNSDKCOUNTRYCODE: {
          if ("layout/item_sign_sdk_country_code_0".equals(tag)) {
            return new com.zoho.sign.sdk.databinding.ItemSignSdkCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for item_sign_sdk_country_code is invalid. Received: "));
        }
        case  LAYOUT_CREATORADDITIONALDETAILSITEM: {
          if ("layout/creator_additional_details_item_0".equals(tag)) {
            return new CreatorAdditionalDetailsItemBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for creator_additional_details_item is invalid. Received: "));
        }
        case  LAYOUT_DUMMYITEMSIGNSDKCONTACT: {
          if ("layout/dummy_item_sign_sdk_contact_0".equals(tag)) {
            return new DummyItemSignSdkContactBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for dummy_item_sign_sdk_contact is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSIGNSDKNOENTRYPAGE: {
          if ("layout/fragment_sign_sdk_no_entry_page_0".equals(tag)) {
            return new FragmentSignSdkNoEntryPageBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_sign_sdk_no_entry_page is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSIGNSDKCAMERACAPTURE: {
          if ("layout/fragment_sign_sdk_camera_capture_0".equals(tag)) {
            return new FragmentSignSdkCameraCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_sign_sdk_camera_capture is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSIGNSDKCAPTURE: {
          if ("layout/fragment_sign_sdk_capture_0".equals(tag)) {
            return new FragmentSignSdkCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_sign_sdk_capture is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSIGNSDKCROP: {
          if ("layout/fragment_sign_sdk_crop_0".equals(tag)) {
            return new FragmentSignSdkCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_sign_sdk_crop is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTZSSDKDRAWINGPAD: {
          if ("layout/fragment_zs_sdk_drawing_pad_0".equals(tag)) {
            return new FragmentZsSdkDrawingPadBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_zs_sdk_drawing_pad is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTZSSDKFONTPICKER: {
          if ("layout/fragment_zs_sdk_font_picker_0".equals(tag)) {
            return new FragmentZsSdkFontPickerBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_zs_sdk_font_picker is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTZSSDKOTPFRAGMENT: {
          if ("layout/fragment_zs_sdk_otp_fragment_0".equals(tag)) {
            return new FragmentZsSdkOtpFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_zs_sdk_otp_fragment is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTZSSDKSIGNING: {
          if ("layout/fragment_zs_sdk_signing_0".equals(tag)) {
            return new FragmentZsSdkSigningBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_zs_sdk_signing is invalid. Received: "));
        }
        case  LAYOUT_ITEMSIGNSDKCONTACT: {
          if ("layout/item_sign_sdk_contact_0".equals(tag)) {
            return new ItemSignSdkContactBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for item_sign_sdk_contact is invalid. Received: "));
        }
        case  LAYOUT_ITEMSIGNSDKDRAWINGPAD: {
          if ("layout/item_sign_sdk_drawing_pad_0".equals(tag)) {
            return new ItemSignSdkDrawingPadBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for item_sign_sdk_drawing_pad is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTEDITFIELDSVALIDATIONITEM: {
          if ("layout/layout_edit_fields_validation_item_0".equals(tag)) {
            return new LayoutEditFieldsValidationItemBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_edit_fields_validation_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTIMAGEWITHLABELFORPROFILEWIZARD: {
          if ("layout/layout_image_with_label_for_profile_wizard_0".equals(tag)) {
            return new LayoutImageWithLabelForProfileWizardBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_image_with_label_for_profile_wizard is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKCHECKBOXGROUPLISTITEM: {
          if ("layout/layout_sign_sdk_checkbox_group_list_item_0".equals(tag)) {
            return new LayoutSignSdkCheckboxGroupListItemBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_checkbox_group_list_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKDROPDOWNLISTITEM: {
          if ("layout/layout_sign_sdk_drop_down_list_item_0".equals(tag)) {
            return new LayoutSignSdkDropDownListItemBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_drop_down_list_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKHEADER: {
          if ("layout/layout_sign_sdk_header_0".equals(tag)) {
            return new LayoutSignSdkHeaderBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_header is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKRADIOBUTTONLISTITEM: {
          if ("layout/layout_sign_sdk_radio_button_list_item_0".equals(tag)) {
            return new LayoutSignSdkRadioButtonListItemBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_radio_button_list_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTZSSDKAUTHENTICATIONLISTITEMSELECTION: {
          if ("layout/layout_zs_sdk_authentication_list_item_selection_0".equals(tag)) {
            return new LayoutZsSdkAuthenticationListItemSelectionBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_zs_sdk_authentication_list_item_selection is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTZSSDKCOLORCIRCLE: {
          if ("layout/layout_zs_sdk_color_circle_0".equals(tag)) {
            return new LayoutZsSdkColorCircleBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_zs_sdk_color_circle is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTZSSDKLISTITEMDROPDOWNSELECTION: {
          if ("layout/layout_zs_sdk_list_item_drop_down_selection_0".equals(tag)) {
            return new LayoutZsSdkListItemDropDownSelectionBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_zs_sdk_list_item_drop_down_selection is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTZSSDKPROGRESSDIALOG: {
          if ("layout/layout_zs_sdk_progress_dialog_0".equals(tag)) {
            return new LayoutZsSdkProgressDialogBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_zs_sdk_progress_dialog is invalid. Received: "));
        }
        case  LAYOUT_LISTITEMSIGNUSER: {
          if ("layout/list_item_sign_user_0".equals(tag)) {
            return new ListItemSignUserBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for list_item_sign_user is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKDOCUMENTFORWARDALERTLAYOUT: {
          if ("layout/sign_sdk_document_forward_alert_layout_0".equals(tag)) {
            return new SignSdkDocumentForwardAlertLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_document_forward_alert_layout is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKEDITTEXTALERTDIALOGLAYOUT: {
          if ("layout/sign_sdk_edit_text_alert_dialog_layout_0".equals(tag)) {
            return new SignSdkEditTextAlertDialogLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_edit_text_alert_dialog_layout is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKEDITORFILEDWIDGETLAYOUT: {
          if ("layout/sign_sdk_editor_filed_widget_layout_0".equals(tag)) {
            return new SignSdkEditorFiledWidgetLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_editor_filed_widget_layout is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKFIELDSCOUNTLISTITEMLAYOUT: {
          if ("layout/sign_sdk_fields_count_list_item_layout_0".equals(tag)) {
            return new SignSdkFieldsCountListItemLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_fields_count_list_item_layout is invalid. Received: "));
        }
        case  LAYOUT_ZSSDKEDITORPOPUPDIALOGLAYOUT: {
          if ("layout/zs_sdk_editor_popup_dialog_layout_0".equals(tag)) {
            return new ZsSdkEditorPopupDialogLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for zs_sdk_editor_popup_dialog_layout is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKPDFIMAGEDISPLAYLAYOUT: {
          if ("layout/sign_sdk_pdf_image_display_layout_0".equals(tag)) {
            return new SignSdkPdfImageDisplayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_pdf_image_display_layout is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKNODATAAVAILABLELAYOUT: {
          if ("layout/sign_sdk_no_data_available_layout_0".equals(tag)) {
            return new com.zoho.sign.sdk.databinding.SignSdkNoDataAvailableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_no_data_available_layout is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNSDKSECRETKEYVERIFICATION: {
          if ("layout/activity_sign_sdk_secret_key_verification_0".equals(tag)) {
            return new ActivitySignSdkSecretKeyVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_sign_sdk_secret_key_verification is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNSDKPROFILE: {
          if ("layout/activity_sign_sdk_profile_0".equals(tag)) {
            return new ActivitySignSdkProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_sign_sdk_profile is invalid. Received: "));
        }
        case  LAYOUT_FIELDSIGNSDKPROFILEIMAGELABLE: {
          if ("layout/field_sign_sdk_profile_image_lable_0".equals(tag)) {
            return new FieldSignSdkProfileImageLableBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for field_sign_sdk_profile_image_lable is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNSDKSELECTTEXTIMAGE: {
          if ("layout/activity_sign_sdk_select_text_image_0".equals(tag)) {
            return new ActivitySignSdkSelectTextImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_sign_sdk_select_text_image is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSIGNSDKSELECTTEXTIMAGECARD: {
          if ("layout/fragment_sign_sdk_select_text_image_card_0".equals(tag)) {
            return new FragmentSignSdkSelectTextImageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_sign_sdk_select_text_image_card is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSIGNSDKUPLOADSIGNEDDOCUMENT: {
          if ("layout/fragment_sign_sdk_upload_signed_document_0".equals(tag)) {
            return new FragmentSignSdkUploadSignedDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for fragment_sign_sdk_upload_signed_document is invalid. Received: "));
        }
        case  LAYOUT_ITEMSIGNSDKATTACHMENT: {
          if ("layout/item_sign_sdk_attachment_0".equals(tag)) {
            return new ItemSignSdkAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for item_sign_sdk_attachment is invalid. Received: "));
        }
        case  LAYOUT_ITEMSIGNSDKRECIPIENT: {
          if ("layout/item_sign_sdk_recipient_0".equals(tag)) {
            return new ItemSignSdkRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for item_sign_sdk_recipient is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKPENDINGDOCITEM: {
          if ("layout/layout_sign_sdk_pending_doc_item_0".equals(tag)) {
            return new LayoutSignSdkPendingDocItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_pending_doc_item is invalid. Received: "));
        }
        case  LAYOUT_SIGNSDKRECIPIENTLAYOUTITEM: {
          if ("layout/sign_sdk_recipient_layout_item_0".equals(tag)) {
            return new SignSdkRecipientLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for sign_sdk_recipient_layout_item is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKPROGRESSDIALOG: {
          if ("layout/layout_sign_sdk_progress_dialog_0".equals(tag)) {
            return new LayoutSignSdkProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_progress_dialog is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNSDKDRAWINGPAD: {
          if ("layout/activity_sign_sdk_drawing_pad_0".equals(tag)) {
            return new ActivitySignSdkDrawingPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_sign_sdk_drawing_pad is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSIGNSDKFIELDSEDIT: {
          if ("layout/activity_sign_sdk_fields_edit_0".equals(tag)) {
            return new ActivitySignSdkFieldsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for activity_sign_sdk_fields_edit is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTSIGNSDKDRAWINGPADCOLORCIRCLE: {
          if ("layout/layout_sign_sdk_drawing_pad_color_circle_0".equals(tag)) {
            return new LayoutSignSdkDrawingPadColorCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.combine(tag, "The tag for layout_sign_sdk_drawing_pad_color_circle is invalid. Received: "));
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout
    // either returns a binding or throws inside the switch.
    return null;
  }

  // Multi-root layouts have no bindings here; only the tag of the first view is checked.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes first so that an empty array never reads views[0]. The lookup test
    // comes before the tag read so unknown layouts need no tag. For a known layout with a tagged
    // first view, the method still returns null.
    if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps binding variable ids to their names. The ids run densely from 0 to 22, which matches the
   * initial capacity of 23. Id 0 is "_all".
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is named "_all", and the variable names follow it in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(83, "additionalDetailsViewModel");
      sKeys.put(1, "captionText");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "codeEntered");
      sKeys.put(4, "contentDescription");
      sKeys.put(5, "fieldEditViewModel");
      sKeys.put(6, "icon");
      sKeys.put(7, "iconDrawable");
      sKeys.put(8, "imageDrawable");
      sKeys.put(9, "incorrectPassword");
      sKeys.put(10, "isDateVisible");
      sKeys.put(11, "isDropDown");
      sKeys.put(12, "isNameFormatVisible");
      sKeys.put(13, "isStyleVisible");
      sKeys.put(14, "isSwitchable");
      sKeys.put(60, "nextButton");
      sKeys.put(61, "titleName");
      sKeys.put(62, "enableButton");
      sKeys.put(63, "bottomSheetTitle");
      sKeys.put(64, "buttonText");
      sKeys.put(65, "showView");
      sKeys.put(66, "isDisablePositiveButton");
      sKeys.put(67, "showActionButton");
      sKeys.put(68, "sendButton");
      sKeys.put(15, "label");
      sKeys.put(75, "editorViewModel");
      sKeys.put(76, "isRecipientLayoutVisible");
      sKeys.put(16, "mainText");
      sKeys.put(17, "showCaptionText");
      sKeys.put(18, "showCode");
      sKeys.put(19, "showIcon");
      sKeys.put(20, "showSelectionTick");
      sKeys.put(21, "title");
      sKeys.put(22, "titleText");
      sKeys.put(23, "hintValue");
      sKeys.put(24, "user");
      sKeys.put(25, "viewModel");
      sKeys.put(40, "dropdownViewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps each root tag string back to its layout resource id. The capacity of 39 equals the number
   * of tag strings b accepts: 35 layouts, plus two extra folder variants each for activity_creator
   * and activity_zs_sdk_attachment.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // All tag variants of one layout must resolve to the same R.layout id. b accepts every
      // variant of a layout under that single id.
      int activityCreator = R.layout.activity_creator;
      HashCombiner.putBoth(activityCreator, sKeys, "layout-sw600dp/activity_creator_0", activityCreator, "layout-sw600dp-land/activity_creator_0");
      sKeys.put("layout/activity_creator_0", activityCreator);
      sKeys.put("layout/activity_sign_sdk_creator_0", R.layout.activity_sign_sdk_creator);
      sKeys.put("layout/activity_sign_sdk_pdf_viewer_0", R.layout.activity_sign_sdk_pdf_viewer);
      // The same local id is used for all three attachment tags, including the sw600dp-land tag
      // put on its own below.
      int activityZsSdkAttachment = R.layout.activity_zs_sdk_attachment;
      HashCombiner.putBoth(activityZsSdkAttachment, sKeys, "layout-sw600dp/activity_zs_sdk_attachment_0", activityZsSdkAttachment, "layout/activity_zs_sdk_attachment_0");
      sKeys.put("layout-sw600dp-land/activity_zs_sdk_attachment_0", activityZsSdkAttachment);
      sKeys.put("layout/activity_zs_sdk_fields_edit_0", R.layout.activity_zs_sdk_fields_edit);
      sKeys.put("layout/bottom_sheet_credential_update_chooser_0", R.layout.bottom_sheet_credential_update_chooser);
      sKeys.put("layout/bottom_sheet_date_picker_0", R.layout.bottom_sheet_date_picker);
      sKeys.put("layout/bottom_sheet_print_document_0", R.layout.bottom_sheet_print_document);
      sKeys.put("layout/bottom_sheet_recipient_action_type_0", R.layout.bottom_sheet_recipient_action_type);
      sKeys.put("layout/bottom_sheet_recipient_delivery_link_via_0", R.layout.bottom_sheet_recipient_delivery_link_via);
      sKeys.put("layout/bottom_sheet_recipient_validation_0", R.layout.bottom_sheet_recipient_validation);
      sKeys.put("layout/bottom_sheet_sign_sdk_add_recipient_layout_0", R.layout.bottom_sheet_sign_sdk_add_recipient_layout);
      sKeys.put("layout/sign_sdk_toolbar_layout_0", R.layout.sign_sdk_toolbar_layout);
      sKeys.put("layout/layout_sign_sdk_country_code_empty_view_0", R.layout.layout_sign_sdk_country_code_empty_view);
      sKeys.put("layout/item_sign_sdk_action_0", R.layout.item_sign_sdk_action);
      sKeys.put("layout/item_sign_sdk_country_code_0", R.layout.item_sign_sdk_country_code);
      sKeys.put("layout/creator_additional_details_item_0", R.layout.creator_additional_details_item);
      sKeys.put("layout/dummy_item_sign_sdk_contact_0", R.layout.dummy_item_sign_sdk_contact);
      sKeys.put("layout/fragment_sign_sdk_no_entry_page_0", R.layout.fragment_sign_sdk_no_entry_page);
      sKeys.put("layout/fragment_sign_sdk_camera_capture_0", R.layout.fragment_sign_sdk_camera_capture);
      sKeys.put("layout/fragment_sign_sdk_capture_0", R.layout.fragment_sign_sdk_capture);
      sKeys.put("layout/fragment_sign_sdk_crop_0", R.layout.fragment_sign_sdk_crop);
      sKeys.put("layout/fragment_zs_sdk_drawing_pad_0", R.layout.fragment_zs_sdk_drawing_pad);
      sKeys.put("layout/fragment_zs_sdk_font_picker_0", R.layout.fragment_zs_sdk_font_picker);
      sKeys.put("layout/fragment_zs_sdk_otp_fragment_0", R.layout.fragment_zs_sdk_otp_fragment);
      sKeys.put("layout/fragment_zs_sdk_signing_0", R.layout.fragment_zs_sdk_signing);
      sKeys.put("layout/item_sign_sdk_contact_0", R.layout.item_sign_sdk_contact);
      sKeys.put("layout/item_sign_sdk_drawing_pad_0", R.layout.item_sign_sdk_drawing_pad);
      sKeys.put("layout/layout_edit_fields_validation_item_0", R.layout.layout_edit_fields_validation_item);
      sKeys.put("layout/layout_image_with_label_for_profile_wizard_0", R.layout.layout_image_with_label_for_profile_wizard);
      sKeys.put("layout/layout_sign_sdk_checkbox_group_list_item_0", R.layout.layout_sign_sdk_checkbox_group_list_item);
      sKeys.put("layout/layout_sign_sdk_drop_down_list_item_0", R.layout.layout_sign_sdk_drop_down_list_item);
      sKeys.put("layout/layout_sign_sdk_header_0", R.layout.layout_sign_sdk_header);
      sKeys.put("layout/layout_sign_sdk_radio_button_list_item_0", R.layout.layout_sign_sdk_radio_button_list_item);
      sKeys.put("layout/layout_zs_sdk_authentication_list_item_selection_0", R.layout.layout_zs_sdk_authentication_list_item_selection);
      sKeys.put("layout/layout_zs_sdk_color_circle_0", R.layout.layout_zs_sdk_color_circle);
      sKeys.put("layout/layout_zs_sdk_list_item_drop_down_selection_0", R.layout.layout_zs_sdk_list_item_drop_down_selection);
      sKeys.put("layout/layout_zs_sdk_progress_dialog_0", R.layout.layout_zs_sdk_progress_dialog);
      sKeys.put("layout/list_item_sign_user_0", R.layout.list_item_sign_user);
      sKeys.put("layout/sign_sdk_document_forward_alert_layout_0", R.layout.sign_sdk_document_forward_alert_layout);
      sKeys.put("layout/sign_sdk_edit_text_alert_dialog_layout_0", R.layout.sign_sdk_edit_text_alert_dialog_layout);
      sKeys.put("layout/sign_sdk_editor_filed_widget_layout_0", R.layout.sign_sdk_editor_filed_widget_layout);
      sKeys.put("layout/sign_sdk_fields_count_list_item_layout_0", R.layout.sign_sdk_fields_count_list_item_layout);
      sKeys.put("layout/zs_sdk_editor_popup_dialog_layout_0", R.layout.zs_sdk_editor_popup_dialog_layout);
      sKeys.put("layout/sign_sdk_pdf_image_display_layout_0", R.layout.sign_sdk_pdf_image_display_layout);
      sKeys.put("layout/sign_sdk_no_data_available_layout_0", R.layout.sign_sdk_no_data_available_layout);
      sKeys.put("layout/activity_sign_sdk_secret_key_verification_0", R.layout.activity_sign_sdk_secret_key_verification);
      sKeys.put("layout/activity_sign_sdk_profile_0", R.layout.activity_sign_sdk_profile);
      sKeys.put("layout/field_sign_sdk_profile_image_lable_0", R.layout.field_sign_sdk_profile_image_lable);
      sKeys.put("layout/activity_sign_sdk_select_text_image_0", R.layout.activity_sign_sdk_select_text_image);
      sKeys.put("layout/fragment_sign_sdk_select_text_image_card_0", R.layout.fragment_sign_sdk_select_text_image_card);
      sKeys.put("layout/fragment_sign_sdk_upload_signed_document_0", R.layout.fragment_sign_sdk_upload_signed_document);
      sKeys.put("layout/item_sign_sdk_attachment_0", R.layout.item_sign_sdk_attachment);
      sKeys.put("layout/item_sign_sdk_recipient_0", R.layout.item_sign_sdk_recipient);
      sKeys.put("layout/layout_sign_sdk_pending_doc_item_0", R.layout.layout_sign_sdk_pending_doc_item);
      sKeys.put("layout/sign_sdk_recipient_layout_item_0", R.layout.sign_sdk_recipient_layout_item);
      sKeys.put("layout/layout_sign_sdk_progress_dialog_0", R.layout.layout_sign_sdk_progress_dialog);
      sKeys.put("layout/activity_sign_sdk_drawing_pad_0", R.layout.activity_sign_sdk_drawing_pad);
      sKeys.put("layout/activity_sign_sdk_fields_edit_0", R.layout.activity_sign_sdk_fields_edit);
      sKeys.put("layout/layout_sign_sdk_drawing_pad_color_circle_0", R.layout.layout_sign_sdk_drawing_pad_color_circle);
    }

    private InnerLayoutIdLookup() {}
  }
}
