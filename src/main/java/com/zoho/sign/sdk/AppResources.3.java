package com.zoho.sign.sdk;

/**
 * Holds only static constants. The class is final, so nothing can extend it, and callers reach the
 * values through the nested class rather than through an instance.
 */
public final class AppResources {

    /**
     * Each field is a static final int. Fields given a constant initializer here are compile-time
     * constants under Java rules. The compiler copies their values into every class that reads
     * them, so changing a number here has no effect on already-compiled callers until those
     * callers are recompiled too.
     */
    public static final class ViewIds {

        public static final int carlito_font_style;

        /**
         * The assigned values rise in declaration order throughout this class, from this one up to
         * signForms, and no two of them repeat. A new or edited value that reuses an existing
         * number makes two names refer to the same id. Code that compares ids cannot then tell
         * those two names apart.
         */
        public static final int captionTV = 2131362211;

        public static final int center_separator_guideline;

        public static final int change_to_bold;

        public static final int change_to_italic;

        public static final int check_out_organization_edit_text;

        public static final int check_out_payment_edit_text = 2131362246;

        public static final int checkboxGroupId;

        public static final int checkboxGroupValidationTET;

        public static final int checkboxGroupValidationTIL;

        public static final int checkboxGroupValidationTitle;

        public static final int checkbox_group_count_tet;

        public static final int checkbox_group_count_til;

        public static final int checkbox_group_maximum_tet;

        public static final int checkbox_group_maximum_til;

        public static final int checkbox_group_minimum_tet;

        public static final int checkbox_group_minimum_til;

        public static final int checkbox_group_range_group;

        public static final int checkbox_group_signer_field_edit_view;

        public static final int checkbox_is_checked;

        public static final int checkout_organization_edit_field_layout;

        public static final int checkout_payment_edit_field_layout;

        public static final int chooserContainer = 2131362272;

        public static final int circleFrame;

        public static final int clear_btn;

        public static final int code_edit_tV;

        public static final int code_txt_layout;

        public static final int colorCircleParent = 2131362326;

        public static final int confirmBtn;

        public static final int confirm_button;

        public static final int contact_email_txt;

        public static final int contact_fields_layout;

        public static final int contact_icon_layout;

        public static final int contact_icon_txt;

        public static final int contact_item_container = 2131362391;

        public static final int contact_item_group;

        public static final int contact_item_root_layout = 2131362393;

        public static final int contact_list_layout;

        public static final int contact_list_scroll_view;

        public static final int contact_mail;

        public static final int contact_name;

        public static final int contact_name_txt;

        public static final int contact_place_holder_container;

        public static final int contact_place_holder_text;

        public static final int contact_tick_img;

        public static final int container;

        public static final int copy_btn;

        public static final int country_code_container = 2131362441;

        public static final int country_dial_code;

        public static final int country_empty_message;

        public static final int country_flag;

        public static final int country_flag_container;

        public static final int country_name;

        public static final int country_recycler_view;

        public static final int country_search_view;

        public static final int country_title;

        public static final int createOrgLogout;

        public static final int createOrgNameContainer;

        public static final int createOrgNameText;

        public static final int createOrgNewToSignMessage;

        public static final int createOrgNotes;

        public static final int createOrgParentCard;

        public static final int create_org_btn;

        public static final int create_org_card_view;

        public static final int create_org_image;

        public static final int create_org_title;

        public static final int creator_next_btn;

        public static final int creator_toolbar_divider;

        public static final int creator_view_flipper;

        public static final int credential_edit_text;

        public static final int cropContainer;

        public static final int cropFrameToggle;

        public static final int crop_tool_bar_divider;

        public static final int currency_code_edit_field_layout;

        public static final int currency_code_edit_text;

        public static final int current_font_size;

        public static final int customDateBtn;

        public static final int customDatePicker;

        public static final int custom_validation = 2131362509;

        public static final int dateAndTimeET;

        public static final int dateAndTimeTT;

        public static final int datePickerContainer;

        public static final int dateRangeBtn;

        public static final int dateRangeFlipper;

        public static final int dateRangePicker = 2131362522;

        public static final int dateRangeToggler;

        public static final int decline_btn;

        public static final int decline_title;

        public static final int decrease_font_size;

        public static final int dejavu_sans_font_style;

        public static final int delete_doc;

        public static final int delivery_link_via_edit_tV;

        public static final int delivery_link_via_title;

        public static final int delivery_mode_txt_layout;

        public static final int description;

        public static final int description_container;

        public static final int description_edit_tV;

        public static final int description_image;

        public static final int description_title;

        public static final int description_txt_layout;

        public static final int dialogET;

        public static final int dialogTIL;

        public static final int doNotApproveMenu;

        public static final int doc_size_group;

        public static final int docs_divider;

        public static final int document_image;

        public static final int document_name;

        public static final int document_name_container;

        public static final int document_name_title;

        public static final int document_type = 2131362673;

        /**
         * doneBtn and done_btn are two separate fields. Code written against one does not pick up
         * the other, so renaming either one must update its own callers only.
         */
        public static final int doneBtn;

        public static final int done_btn;

        public static final int dot_separator;

        public static final int dot_view;

        public static final int drawItem = 2131362695;

        public static final int drawingItem = 2131362697;

        public static final int drawingPadAddColor;

        public static final int drawingPadClear;

        public static final int drawingPadFirstColor = 2131362700;

        public static final int drawingPadRecentColor = 2131362701;

        public static final int drawingPadSaveBtn;

        public static final int drawingPadSecondColor = 2131362703;

        public static final int drawingPadSeekBar;

        public static final int drawingPadThirdColor = 2131362705;

        public static final int drawingView;

        public static final int drawingViewContainer;

        public static final int drop_down_default_select;

        public static final int drop_down_edit_txt = 2131362715;

        public static final int drop_down_txt_layout = 2131362716;

        public static final int drop_text_view;

        public static final int edit_fields_date_format_title = 2131362741;

        public static final int edit_fields_field_validation_title;

        public static final int edit_fields_font_color_scroll_view;

        public static final int edit_fields_font_format_container;

        public static final int edit_fields_font_type_parent;

        public static final int edit_fields_font_types_scroll_view;

        public static final int edit_fields_name_format_title = 2131362747;

        public static final int edit_fields_open_options_and_formatting_layout_btn;

        public static final int edit_fields_options_and_formatting_title;

        public static final int edit_fields_options_and_formatting_title_parent;

        public static final int edit_fields_payment_title;

        public static final int edit_fields_tool_bar_divider;

        public static final int edit_fields_validation_types_container = 2131362753;

        public static final int edit_text_container;

        public static final int editorPopUpContainer;

        public static final int editorPopUpDropDown;

        public static final int editorPopUpEditView = 2131362759;

        public static final int editorPopUpSplitterLine;

        public static final int editor_bottom_frame;

        public static final int editor_container;

        public static final int editor_field_container;

        public static final int editor_field_image;

        public static final int editor_field_resize_view;

        public static final int editor_field_text_box;

        public static final int editor_image_container;

        public static final int editor_image_frame_divider_line;

        public static final int editor_image_parent_container = 2131362769;

        public static final int editor_image_view;

        public static final int editor_progress_bar;

        public static final int editor_progress_bar_layout;

        public static final int editor_progress_bar_percentage_text;

        public static final int editor_progress_layout;

        public static final int editor_progress_message;

        public static final int editor_start_sign_btn;

        public static final int editor_tool_bar;

        public static final int editor_toolbar_divider_line;

        public static final int editor_view_pager;

        public static final int editor_zoom_view;

        public static final int email_chip_editor;

        public static final int email_container;

        public static final int email_mode = 2131362798;

        public static final int email_plus_sms_mode = 2131362799;

        public static final int email_plus_whatsapp_mode = 2131362800;

        public static final int email_recycler_view;

        public static final int email_validation = 2131362805;

        public static final int empty_country_flag;

        public static final int endSpacer;

        public static final int endSpacerGuideLine;

        public static final int end_guideline;

        public static final int enter_auth_code_note_text_view;

        public static final int enter_password_layout;

        public static final int enter_personal_details_layout;

        public static final int enter_the_details_note;

        public static final int error_image;

        public static final int error_image_view;

        public static final int error_message;

        public static final int error_view;

        public static final int expires_in_days_edit_tV;

        public static final int expires_in_days_txt_layout;

        public static final int expires_on;

        public static final int expires_on_container;

        public static final int expires_on_image;

        public static final int expires_on_title;

        public static final int fancy_signature_font;

        public static final int fancy_signature_font_parent;

        public static final int fieldCount;

        public static final int fieldEditColorLayout = 2131362920;

        public static final int fieldImage;

        public static final int fieldName;

        public static final int field_container = 2131362923;

        public static final int field_image;

        public static final int field_image_container;

        public static final int field_name;

        public static final int fieldsListRecyclerview;

        public static final int fieldsListTitle;

        public static final int fields_count_confirm_btn;

        public static final int fields_count_description;

        public static final int fields_count_recipient_item_container = 2131362931;

        public static final int fields_count_recipient_recycler_view;

        public static final int fields_count_scroll_view;

        public static final int fields_count_sign_now_checkbox;

        public static final int fields_count_text;

        public static final int fields_count_title;

        public static final int fields_recycler_view;

        public static final int fifth_password_code;

        public static final int file_image_view;

        public static final int filterClearBtn;

        public static final int filterEmptyMessage;

        public static final int filterProgressBar;

        public static final int filterRV;

        public static final int filterSearch;

        public static final int filterTitle;

        public static final int filter_empty_error_img;

        public static final int fira_sans_font_style;

        public static final int first_name_input;

        public static final int first_name_input_layout;

        public static final int first_password_code;

        public static final int flow_helper;

        public static final int folder = 2131363007;

        public static final int folder_empty_message;

        public static final int folder_image_container;

        public static final int folder_image_view;

        public static final int folder_item_container = 2131363028;

        public static final int folder_name;

        public static final int folder_progress_bar;

        public static final int folder_recycler_view;

        public static final int folder_search_view;

        public static final int folder_title;

        public static final int fontContainerParent;

        public static final int font_style_picker_container;

        public static final int foreverView = 2131363049;

        public static final int fortNightView = 2131363056;

        public static final int forwardRecipientMail;

        public static final int forwardRecipientMailContainer;

        public static final int forwardRecipientName;

        public static final int forwardRecipientNameContainer;

        public static final int forwardRecipientReason;

        public static final int forwardRecipientReasonContainer;

        public static final int fourth_password_code;

        public static final int fragmentContainer;

        public static final int fragment_container_view;

        public static final int group_name;

        public static final int header_text;

        public static final int heuristica_font_style;

        public static final int horizontalId = 2131363154;

        public static final int host_details_title;

        public static final int host_email_auto_tV;

        public static final int host_email_txt_layout;

        public static final int host_name_edit_tV;

        public static final int host_name_txt_layout;

        public static final int iconView = 2131363165;

        public static final int image_view;

        public static final int incorrect_password_error_text = 2131363237;

        public static final int increase_font_size;

        public static final int info_dialog_title;

        public static final int info_nested_scroll_view;

        public static final int information;

        public static final int initial_card;

        public static final int initial_container;

        public static final int initial_image;

        public static final int initial_image_container;

        public static final int isTextType;

        public static final int item_container = 2131363298;

        public static final int item_detail_container;

        public static final int item_selected_image;

        public static final int kb_loader;

        public static final int kba_challenge_cancel_button;

        public static final int kba_challenge_details_note;

        public static final int kba_challenge_note_layout;

        public static final int kba_challenge_proceed_button;

        public static final int kba_challenge_title_text;

        public static final int kba_error_message;

        public static final int kba_error_view;

        public static final int kba_info_btn;

        public static final int kba_next_question;

        public static final int kba_no_of_questions_crossed_count;

        public static final int kba_option_select_button;

        public static final int kba_option_text_view;

        public static final int kba_options_list_view;

        public static final int kba_options_parent_view = 2131363364;

        public static final int kba_previous_question;

        public static final int kba_question_text_view;

        public static final int kba_questions_layout;

        public static final int kba_questions_title;

        public static final int kba_questions_view_pager;

        public static final int kba_select_correct_option_note;

        public static final int kba_submit_button;

        public static final int kba_timer_text;

        public static final int kba_validation = 2131363373;

        public static final int kba_view_flipper;

        public static final int language_container = 2131363398;

        public static final int language_name;

        public static final int last_name_input;

        public static final int last_name_input_layout;

        public static final int letters_validation = 2131363425;

        public static final int liberation_serif_font_style;

        public static final int load_more_progress_bar;

        public static final int lock_img;

        public static final int magicColor = 2131363499;

        public static final int mainTV = 2131363502;

        public static final int manage_recipient_note;

        public static final int monthEndView = 2131363564;

        public static final int navigationIcon = 2131363648;

        public static final int navigationTitle = 2131363649;

        public static final int new_folder_container;

        public static final int new_type_container;

        public static final int nextMonthView = 2131363669;

        public static final int next_step_info_note;

        public static final int noSearchResultContainer = 2131363678;

        public static final int noSearchResultIV;

        public static final int noSearchResultMessageTV;

        public static final int no_app_entry_error_text;

        public static final int no_app_entry_logout;

        public static final int no_contact_empty_view;

        public static final int no_doc_container = 2131363685;

        public static final int no_doc_image_view = 2131363686;

        public static final int no_doc_message = 2131363687;

        public static final int no_of_pages_message;

        public static final int no_of_pages_message_container;

        public static final int no_of_pages_message_image;

        public static final int no_of_pages_message_title;

        public static final int no_validation = 2131363704;

        /**
         * none, no_validation and none_validation are three different constants with three
         * different values. Matching against one of them does not match the others.
         */
        public static final int none = 2131363706;

        public static final int none_validation = 2131363708;

        public static final int notes;

        public static final int notes_container;

        public static final int notes_image;

        public static final int notes_title;

        public static final int number_validation = 2131363723;

        public static final int nys_card_parent_container = 2131363724;

        public static final int nys_card_view;

        public static final int nys_document_image;

        public static final int nys_request_name;

        public static final int offline_code_group = 2131363744;

        public static final int offline_validation = 2131363745;

        public static final int open_validation_layout_btn;

        public static final int orgContactAdminMessage;

        public static final int organization_image;

        public static final int organization_name;

        public static final int organization_name_container;

        public static final int organization_name_title;

        public static final int other_actions_title;

        public static final int otp_reader_e_txt;

        public static final int otp_reader_empty_text_view;

        public static final int otp_reader_negative_btn;

        public static final int otp_reader_note;

        public static final int otp_reader_positive_btn;

        public static final int otp_reader_title;

        public static final int otp_reader_txt_layout;

        public static final int ownerEditLayout = 2131363823;

        public static final int owner_edit_container = 2131363824;

        public static final int pageNoParent;

        public static final int pageNoText;

        public static final int pager_key = 2131363845;

        public static final int parent_card;

        public static final int parent_container = 2131363857;

        public static final int parent_layout = 2131363860;

        public static final int password_layout;

        public static final int paymentEditFieldsLayout;

        public static final int pdfViewerContainer = 2131363877;

        public static final int pdfViewerFrame;

        public static final int pdfViewerLoader;

        public static final int pdfViewerViewPager;

        public static final int photoItem = 2131363895;

        public static final int physically_sign_steps_divider;

        public static final int physically_sign_title;

        public static final int pointerArrow;

        public static final int popUpContainer = 2131363928;

        public static final int popUpDropDown = 2131363929;

        public static final int popUpEditView;

        public static final int predefined_reason_edit_txt;

        public static final int predefined_reason_recycler_view;

        public static final int predefined_reason_txt_input_layout;

        public static final int pretty_pen_regular_font;

        public static final int pretty_pen_regular_font_parent;

        public static final int print_btn;

        public static final int print_description;

        public static final int print_documents_title;

        public static final int print_with_completion_certificate_checkbox;

        public static final int private_message;

        public static final int private_message_container;

        public static final int private_message_image;

        public static final int private_message_title;

        public static final int private_note_edit_tV;

        public static final int private_note_txt_layout;

        public static final int proceed_next_button;

        public static final int progress_bar;

        public static final int props;

        public static final int radioGroupId;

        public static final int reason;

        public static final int reason_container;

        public static final int reason_edit_txt;

        public static final int reason_txt_input_layout;

        public static final int recipientEmptyMessage;

        public static final int recipientPhoneNumberContainer;

        public static final int recipient_action;

        public static final int recipient_action_approver = 2131364031;

        public static final int recipient_action_container;

        public static final int recipient_action_in_person_signer = 2131364033;

        public static final int recipient_action_manages_recipient = 2131364034;

        public static final int recipient_action_receives_a_copy = 2131364035;

        public static final int recipient_action_signer = 2131364036;

        public static final int recipient_action_title;

        public static final int recipient_action_type;

        public static final int recipient_action_witness_sign = 2131364039;

        public static final int recipient_add_me_btn;

        public static final int recipient_add_recipient_btn;

        public static final int recipient_authentication_title;

        public static final int recipient_container;

        public static final int recipient_country_code;

        public static final int recipient_country_code_txt_layout;

        public static final int recipient_details_container;

        public static final int recipient_divider;

        public static final int recipient_divider_line;

        public static final int recipient_drag;

        public static final int recipient_drop_down_container;

        public static final int recipient_drop_down_image;

        public static final int recipient_email;

        public static final int recipient_email_auto_tV;

        public static final int recipient_email_txt_layout;

        public static final int recipient_empty;

        public static final int recipient_empty_image;

        public static final int recipient_empty_text;

        public static final int recipient_info_layout;

        public static final int recipient_language_auto_tV;

        public static final int recipient_language_recycler_view;

        public static final int recipient_language_title;

        public static final int recipient_language_txt_layout;

        public static final int recipient_layout;

        public static final int recipient_mail;

        public static final int recipient_name;

        public static final int recipient_name_auto_tV;

        public static final int recipient_name_image;

        public static final int recipient_name_txt_layout;

        public static final int recipient_note;

        public static final int recipient_note_edit_tV;

        public static final int recipient_note_title;

        public static final int recipient_notes_txt_layout;

        public static final int recipient_other_details_title;

        public static final int recipient_phone_number;

        public static final int recipient_phone_number_edit_tV;

        public static final int recipient_phone_number_txt_layout;

        public static final int recipient_place_holder_container;

        public static final int recipient_place_holder_image_view;

        public static final int recipient_place_holder_text;

        public static final int recipient_progress_bar;

        public static final int recipient_recycler_view;

        public static final int recipient_role_edit_tV;

        public static final int recipient_role_txt_layout;

        public static final int recipient_scroll_view;

        public static final int recipient_security;

        public static final int recipient_selected_image;

        public static final int recipient_send_in_order_switch;

        public static final int recipient_status;

        public static final int recipient_title;

        public static final int recipient_view_container;

        public static final int recipients_count;

        public static final int recipients_header_root_layout = 2131364092;

        public static final int reminder_edit_tV;

        public static final int reminder_title;

        public static final int reminder_txt_layout;

        public static final int removeView = 2131364120;

        public static final int replace_doc;

        public static final int resend_code_button;

        public static final int roboto_font_style;

        public static final int save_btn;

        public static final int scheduleOptionContainer;

        public static final int schedule_title;

        /**
         * scrollView and scrollview differ only in the case of one letter. Java identifiers are
         * case-sensitive, so these are two distinct constants. Any rename or generated mapping
         * that folds case would make them collide.
         */
        public static final int scrollView;

        public static final int scrollview;

        public static final int scroller_view;

        public static final int sdkColorCircle;

        public static final int sdkColorCircleTickIcon;

        public static final int sdkCustomProgressBar;

        public static final int sdkCustomProgressBarMessage;

        public static final int second_line_container;

        public static final int second_password_code;

        public static final int selected_img;

        public static final int selected_item;

        /**
         * selectedItem and selected_item are distinct fields, like the other camelCase and
         * snake_case pairs in this class. A bulk rename from one naming style to the other would
         * produce duplicate declarations, and the class would no longer compile.
         */
        public static final int selectedItem;

        public static final int selection_image;

        public static final int selection_tick_image = 2131364310;

        public static final int self_sign_btn;

        public static final int self_sign_img;

        public static final int self_sign_note;

        public static final int sendLaterSwitch;

        public static final int send_email_btn;

        public static final int send_for_sign_img;

        public static final int send_for_sign_note;

        public static final int send_for_signature;

        public static final int send_in_order_edit_tV;

        public static final int send_in_order_txt_layout;

        public static final int send_mail_title;

        public static final int send_or_finish_btn;

        public static final int sender_image;

        public static final int sender_name;

        public static final int sender_name_container;

        public static final int sender_name_title;

        public static final int sender_warning_note;

        public static final int sent_on;

        public static final int sent_on_container;

        public static final int sent_on_image;

        public static final int sent_on_title;

        public static final int separator_guideline;

        /**
         * This is the largest value shown. It leaves 16119252 of headroom below Integer.MAX_VALUE
         * (2147483647 - 2131364395). Any offset added to it beyond that wraps to a negative int.
         */
        public static final int signForms = 2131364395;

        public static final int signSdkAlertEditText;

        public static final int signSdkAlertEditTextContainer;
    }
}
