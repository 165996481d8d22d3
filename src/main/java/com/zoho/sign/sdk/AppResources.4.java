package com.zoho.sign.sdk;

/**
 * Holds identifier groups as nested static classes. Because it is final it cannot be subclassed,
 * so callers reach the constants as AppResources.ViewIds.name.
 */
final public class AppResources {

    // View identifier constants.
    final public static class ViewIds {

        /**
         * Names are sorted by character code and case matters, so uppercase letters come before
         * the underscore and the underscore comes before lowercase letters. For example,
         * signSdk... precedes sign_sdk... and toolBar precedes tool_bar. Where a value is given,
         * values rise in this same order, so a new name belongs at its sorted position.
         */
        public static final int signSdkAlertMessageField = 2131364401;
        public static final int signSdkAlertNegativeBtn;
        public static final int signSdkAlertPositiveBtn;
        public static final int signSdkCheckboxGroupDelete;
        public static final int signSdkCheckboxGroupEditText;
        public static final int signSdkCheckboxGroupListItemSelection;
        /**
         * In short runs the values step by one per name. 2131364401 at signSdkAlertMessageField,
         * plus one for each of the five names in between, gives 2131364407 here.
         */
        public static final int signSdkDocInfoSheet = 2131364407;
        public static final int signSdkDropDownListItemEditText;
        public static final int signSdkDropDownListItemEditTextError;
        public static final int signSdkDropDownListItemRowDeleteImage;
        public static final int signSdkDropDownListItemSwapImage;
        public static final int signSdkEditorAutoFillMenu;
        public static final int signSdkEditorDropDownRecyclerView;
        public static final int signSdkEditorDropDownTitle;
        public static final int signSdkEditorForwardMenu;
        public static final int signSdkEditorInfoMenu;
        public static final int signSdkEditorOfflineMenu;
        public static final int signSdkEditorPhysicallySignMenu;
        public static final int signSdkEditorRejectMenu;
        public static final int signSdkEditorWitnessDetailsMenu;
        public static final int signSdkFieldCountLayout = 2131364421;
        public static final int signSdkFieldResizeView;
        public static final int signSdkFieldTextBox;
        public static final int signSdkFieldsCountRecipientActionName;
        public static final int signSdkFieldsCountRecipientName;
        public static final int signSdkFieldsCountText;
        public static final int signSdkFieldsEditCheckboxGroup;
        public static final int signSdkFieldsEditCheckboxGroupAddBtn;
        public static final int signSdkFieldsEditCheckboxGroupOptionsTitle;
        public static final int signSdkFieldsEditCheckboxGroupRecyclerView;
        public static final int signSdkFieldsEditCheckedCheckbox;
        public static final int signSdkFieldsEditCustomErrorNote;
        public static final int signSdkFieldsEditCustomValidationLayout;
        public static final int signSdkFieldsEditDateFormatSpinner;
        public static final int signSdkFieldsEditDateFormatSpinnerContainer = 2131364435;
        public static final int signSdkFieldsEditDropDown;
        public static final int signSdkFieldsEditDropDownAddBtn;
        public static final int signSdkFieldsEditErrorPrompt = 2131364438;
        public static final int signSdkFieldsEditErrorPromptContainer;
        public static final int signSdkFieldsEditFieldDescription;
        public static final int signSdkFieldsEditFieldDescriptionContainer;
        public static final int signSdkFieldsEditFieldFormatFontLayout;
        public static final int signSdkFieldsEditFieldName;
        public static final int signSdkFieldsEditFieldNameContainer;
        public static final int signSdkFieldsEditFieldNameLayout;
        public static final int signSdkFieldsEditFixedHeightCheckbox;
        public static final int signSdkFieldsEditFixedWidthCheckbox;
        public static final int signSdkFieldsEditFontColorContainer;
        public static final int signSdkFieldsEditMovableCheckbox;
        public static final int signSdkFieldsEditNameFormatSpinner = 2131364450;
        public static final int signSdkFieldsEditNameFormatSpinnerContainer = 2131364451;
        public static final int signSdkFieldsEditNameLayout;
        public static final int signSdkFieldsEditNestedScrollView = 2131364453;
        public static final int signSdkFieldsEditOptionsTitle;
        public static final int signSdkFieldsEditRadioGroup;
        public static final int signSdkFieldsEditRadioGroupAddBtn;
        public static final int signSdkFieldsEditRadioGroupOptionsTitle;
        public static final int signSdkFieldsEditRadioGroupRecyclerView;
        public static final int signSdkFieldsEditReadOnlyCheckbox;
        public static final int signSdkFieldsEditRecyclerView;
        public static final int signSdkFieldsEditRegex = 2131364461;
        public static final int signSdkFieldsEditRegexContainer;
        public static final int signSdkFieldsEditRequiredCheckbox;
        public static final int signSdkFieldsEditResizableCheckbox;
        public static final int signSdkFieldsEditSaveBtn;
        public static final int signSdkFieldsEditScrollview;
        public static final int signSdkFieldsEditTextFormattingLayout;
        public static final int signSdkFieldsEditTextValidationLayout;
        /**
         * The eight font colour ids form one unbroken run, from 2131364469 for black through
         * 2131364476 for yellow.
         */
        public static final int signSdkFontBlackColor = 2131364469;
        public static final int signSdkFontBlueColor = 2131364470;
        public static final int signSdkFontGreenColor = 2131364471;
        public static final int signSdkFontMaroonColor = 2131364472;
        public static final int signSdkFontPurpleColor = 2131364473;
        public static final int signSdkFontRedColor = 2131364474;
        public static final int signSdkFontWhiteColor = 2131364475;
        public static final int signSdkFontYellowColor = 2131364476;
        public static final int signSdkRadioButtonDelete;
        public static final int signSdkRadioButtonEditText;
        public static final int signSdkRadioButtonListItemSelection;
        public static final int signSdkSignedDocPagerLayout;
        public static final int signSdkSignedDocRecyclerView;
        public static final int signSdkSignedDocStatusIconCircle;
        public static final int signSdkSignedDocStatusInPersonLayout;
        public static final int signSdkSignedDocStatusInPersonMessage;
        public static final int signSdkSignedDocStatusOptionBtn;
        public static final int signSdkSignedDocStatusTitle;
        public static final int signSdkSignedStatusDocMessage;
        public static final int signSdkSignedStatusDocProgress;
        public static final int signSdkSignedStatusFrameLayout;
        public static final int signSdkSpinnerItemContainer = 2131364490;
        public static final int signSdkSpinnerItemText;
        public static final int signSdkSpinnerList;
        public static final int signSdkSpinnerTitle;
        public static final int signSdkTermsContainer = 2131364494;
        public static final int signSdkWidgetFieldContainer;
        public static final int sign_sdk_fields_checkbox_flexlayout;
        public static final int sign_via_recycler_view;
        public static final int sign_via_title;
        public static final int signature_card;
        public static final int signature_container;
        public static final int signature_image;
        public static final int signature_image_container;
        /**
         * Counting names does not always give the value. From signSdkTermsContainer at 2131364494
         * to here is nine names, but the value rises by 19. Read the literal rather than working
         * it out from position.
         */
        public static final int signer_group_recipient_container = 2131364513;
        public static final int signer_icon_layout;
        public static final int signer_icon_txt;
        public static final int signer_image;
        public static final int signer_list_layout;
        public static final int signer_name;
        public static final int signer_name_container;
        public static final int signer_name_title;
        public static final int signing_option_title;
        public static final int sixth_password_code;
        public static final int smoother = 2131364557;
        public static final int sms_validation = 2131364558;
        public static final int spinnerTextView;
        public static final int squareFrame;
        public static final int ssn_input;
        public static final int ssn_input_layout;
        public static final int startSpacer;
        public static final int startSpacerGuideLine;
        public static final int start_guideline;
        public static final int step_1_title;
        public static final int step_2_title;
        public static final int summary_title;
        public static final int sweetly_broken_font;
        public static final int sweetly_broken_font_parent;
        public static final int switch_toggle = 2131364664;
        public static final int terms_and_conditions_btn_container;
        public static final int terms_and_conditions_negative_btn;
        public static final int terms_and_conditions_positive_btn;
        public static final int terms_and_conditions_progress_bar;
        public static final int terms_and_conditions_title;
        public static final int terms_and_conditions_web_view;
        public static final int terms_and_conditions_web_view_container;
        public static final int texgyrecursor_font_style;
        public static final int third_party_name;
        public static final int third_password_code;
        public static final int timeZoneET;
        public static final int timeZoneTT;
        /**
         * title, titleTV and title_text_view are three separate constants. So are toolBar and
         * tool_bar, toolbarGuideLine and toolbar_guide_line, and top_guide_line and top_guideline.
         * Names that differ only in case or underscores are not interchangeable, and swapping one
         * for another changes which view is meant.
         */
        public static final int title;
        public static final int titleTV;
        public static final int title_text_view;
        public static final int toast_text;
        public static final int toolBar;
        public static final int tool_bar;
        public static final int toolbarGuideLine;
        public static final int toolbar_divider;
        public static final int toolbar_guide_line;
        public static final int top_guide_line;
        public static final int top_guideline;
        public static final int typeItem = 2131364980;
        public static final int type_empty_img;
        public static final int type_empty_message;
        public static final int type_message;
        public static final int type_message_container;
        public static final int type_message_image;
        public static final int type_message_title;
        public static final int type_progress_bar;
        public static final int type_recycler_view;
        public static final int type_search_view;
        public static final int type_title;
        public static final int undo_btn;
        public static final int uploadItem = 2131365012;
        public static final int upload_actions_container;
        public static final int upload_card_container;
        public static final int upload_description;
        public static final int upload_detail_card_container;
        public static final int upload_doc_btn;
        public static final int upload_doc_card_view;
        public static final int upload_doc_container;
        public static final int upload_doc_count;
        public static final int upload_doc_count_container;
        public static final int upload_doc_delete;
        public static final int upload_doc_detail_divider;
        public static final int upload_doc_drag_and_drop_view;
        public static final int upload_doc_empty_container;
        public static final int upload_doc_file_container;
        public static final int upload_doc_file_image;
        public static final int upload_doc_file_image_container;
        public static final int upload_doc_file_size;
        public static final int upload_doc_file_type_note;
        public static final int upload_doc_image;
        public static final int upload_doc_max_size_note;
        public static final int upload_doc_name;
        public static final int upload_doc_name_container;
        public static final int upload_doc_name_e_txt;
        public static final int upload_doc_option_title;
        public static final int upload_doc_page_container;
        public static final int upload_doc_parent_container = 2131365039;
        public static final int upload_doc_pending_container;
        public static final int upload_doc_photo_container;
        public static final int upload_doc_photo_image;
        public static final int upload_doc_photo_image_container;
        public static final int upload_doc_place_holder_image;
        public static final int upload_doc_progress_bar;
        public static final int upload_doc_progress_bar_container;
        public static final int upload_doc_progress_size_text;
        public static final int upload_doc_recycler_view;
        public static final int upload_doc_retry_container;
        public static final int upload_doc_retry_text;
        public static final int upload_doc_retry_text_container;
        public static final int upload_doc_scan_container;
        public static final int upload_doc_scan_image;
        public static final int upload_doc_scan_image_container;
        public static final int upload_doc_size;
        public static final int upload_doc_size_container;
        public static final int upload_doc_type;
        public static final int upload_more_btn;
        public static final int upload_options_container;
        public static final int upload_progress_container;
        public static final int upload_retry_container;
        public static final int upload_signed_doc_acceptance_note_text;
        public static final int upload_signed_doc_description;
        public static final int upload_signed_doc_max_file_size;
        public static final int upload_signed_doc_signer_email;
        public static final int upload_signed_doc_signer_mail_parent;
        public static final int upload_signed_doc_title;
        public static final int upload_status_frame;
        public static final int uploaded_file_container;
        public static final int userEmail;
        public static final int userName;
        public static final int valid_till = 2131365080;
        public static final int validation_fields_icon = 2131365081;
        public static final int validation_selected;
        public static final int validation_type_parent = 2131365083;
        public static final int validation_type_text = 2131365084;
        public static final int verification_back_btn;
        public static final int verification_container;
        public static final int verification_title;
        public static final int verify_code_button;
        public static final int verify_email_Logout;
        public static final int verify_email_card_view;
        public static final int verify_email_image;
        public static final int verify_email_note;
        public static final int verify_email_parent_card;
        public static final int verify_email_title;
        public static final int verify_mail_button;
        public static final int verify_mail_sign_support_note;
        public static final int web_view;
        public static final int web_view_button;
        public static final int web_view_loader;
        public static final int web_view_title;
        public static final int weekEndView = 2131365150;
        public static final int whatsapp_validation = 2131365153;
        /**
         * The witness1_ and witness2_ groups share the same eleven suffixes. A change to one
         * group's names usually needs the matching change in the other. witness2Container has no
         * witness1 counterpart here.
         */
        public static final int witness1_country_code;
        public static final int witness1_country_code_txt_layout;
        public static final int witness1_email_auto_tV;
        public static final int witness1_email_txt_layout;
        public static final int witness1_message_edit_tV;
        public static final int witness1_message_txt_layout;
        public static final int witness1_name_auto_tV;
        public static final int witness1_name_txt_layout;
        public static final int witness1_phone_number_edit_tV;
        public static final int witness1_phone_number_txt_layout;
        public static final int witness1_title;
        public static final int witness2Container;
        public static final int witness2_country_code;
        public static final int witness2_country_code_txt_layout;
        public static final int witness2_email_auto_tV;
        public static final int witness2_email_txt_layout;
        public static final int witness2_message_edit_tV;
        public static final int witness2_message_txt_layout;
        public static final int witness2_name_auto_tV;
        public static final int witness2_name_txt_layout;
        public static final int witness2_phone_number_edit_tV;
        public static final int witness2_phone_number_txt_layout;
        public static final int witness2_title;
        public static final int witnessActionParent;
        public static final int witnessActionType;
        public static final int witnessMail;
        public static final int witnessName;
        public static final int witnessNameActionImage;
        public static final int witnessSignerParent;
        /**
         * Even this highest literal fits in a signed int. Integer.MAX_VALUE is 2147483647, which
         * leaves 16118450 above 2131365197 before the value would overflow.
         */
        public static final int witness_container = 2131365197;
        public static final int witness_drag;
        public static final int witness_place_holder_container;
        public static final int witness_place_holder_text;
        public static final int witness_recipient_note;
        public static final int year_of_birth_input;
        public static final int year_of_birth_input_layout;
        public static final int zip_input;
        public static final int zip_input_layout;
        /**
         * The zsSdk prefix sorts after every other name, since 'z' follows 'y' and 'w', so these
         * entries stay at the end of the class.
         */
        public static final int zsSdkFieldsEditDefaultValue;
        public static final int zsSdkFieldsEditDefaultValueContainer;
        public static final int zsSdkFieldsEditFieldMaxCharactersEditText;
        public static final int zsSdkFieldsEditFieldMaxCharactersTextInputLayout;
    }
}
