package com.zoho.sign.sdk;

/**
 * Holder for int constants, grouped by kind into nested classes whose lowercase names are kept so
 * that references read as AppResources.string.name or AppResources.layout.name. The class is final
 * and holds no state. Every value is reached statically, so nothing here needs an instance.
 */
public final class AppResources {

    /**
     * Empty holder. The only thing it declares is its private constructor.
     */
    public static final class ViewIds {

        /**
         * The private constructor blocks instantiation from outside, so the class serves only as a
         * namespace.
         */
        private ViewIds() {
        }

    }

    /**
     * Each field here that has a constant initializer is a compile-time constant. The Java
     * compiler copies its value into every class that references it. Changing a value therefore
     * takes effect only after those callers are recompiled, not just this file.
     */
    public static final class string {
        public static final int zs_sdk_attachment_confirmation_dialog;
        /**
         * Values in this run rise by one per line in declaration order, for example 2131953208
         * here and 2131953209 on the next line. Do not rely on that spacing: lines without an
         * initializer sit between them, so a value cannot be computed from a neighbour's.
         */
        public static final int zs_sdk_create_document_upload = 2131953208;
        public static final int zs_sdk_edit_fields_activity_checkbox_condition_edit_field_hint = 2131953209;
        public static final int zs_sdk_edit_fields_activity_payment_amount_edit_field_hint = 2131953210;
        public static final int zs_sdk_edit_fields_activity_payment_currency_code_edit_field_hint = 2131953211;
        public static final int zs_sdk_edit_fields_activity_payment_organization_edit_field_hint;
        public static final int zs_sdk_edit_fields_activity_payment_page_edit_field_hint;
        public static final int zs_sdk_edit_fields_activity_payment_page_edit_field_message;
        public static final int zs_sdk_edit_fields_activity_payment_title = 2131953215;
        public static final int zs_sdk_edit_fields_activity_valid_amount_message;
        public static final int zs_sdk_edit_fields_activity_valid_payment_page_message;
        public static final int zs_sdk_edit_fields_fragment_drop_down_default_select_error_note;
        public static final int zs_sdk_editor_attachment_menu = 2131953219;
        public static final int zs_sdk_editor_fields_menu = 2131953220;
        public static final int zs_sdk_editor_more_menu = 2131953221;
        public static final int zs_sdk_editor_next_menu = 2131953222;
        public static final int zs_sdk_editor_previous_menu = 2131953223;
        public static final int zs_sdk_editor_send_button_text = 2131953224;
        public static final int zs_sdk_fields_edit_activity_checkbox_group_validation_title = 2131953225;
        public static final int zs_sdk_fields_edit_activity_checkbox_options_title = 2131953226;
        public static final int zs_sdk_fields_edit_activity_date_format_title = 2131953227;
        public static final int zs_sdk_fields_edit_activity_drop_down_options_title = 2131953228;
        public static final int zs_sdk_fields_edit_activity_fields_validation_title = 2131953229;
        public static final int zs_sdk_fields_edit_activity_name_format_title = 2131953230;
        public static final int zs_sdk_fields_edit_activity_radio_options_title = 2131953231;
        public static final int zs_sdk_fields_edit_activity_text_field_max_characters_error_message;
        public static final int zs_sdk_fields_edit_activity_text_field_max_characters_text;
        public static final int zs_sdk_fields_edit_activity_text_field_max_characters_title = 2131953234;
        public static final int zs_sdk_fields_edit_activity_text_formatting_title = 2131953235;
        public static final int zs_sdk_fields_edit_activity_value_hint;
        public static final int zs_sdk_font_family_carlito_text;
        public static final int zs_sdk_font_family_dejavu_sans_text;
        public static final int zs_sdk_font_family_fira_sans_text;
        public static final int zs_sdk_font_family_heuristica_text;
        public static final int zs_sdk_font_family_liberation_serif_text;
        public static final int zs_sdk_font_family_roboto_text;
        public static final int zs_sdk_font_family_texgyrecursor_text;
        public static final int zs_sdk_font_picker_fragment_text;
        public static final int zs_sdk_received_search_fragment_requester_filter_title = 2131953245;
        public static final int zs_sdk_sent_search_fragment_owner_filter_title = 2131953246;
        public static final int zs_sdk_sent_search_fragment_recipient_filter_title = 2131953247;
        public static final int zs_sdk_signout;
        public static final int zs_sdk_upload_signed_document_fragment_step_1_title = 2131953249;
        public static final int zs_sdk_upload_signed_document_fragment_step_2_title = 2131953250;
        public static final int zs_sdk_uploaded_document_status_completed_title;
        public static final int zs_sdk_verification_type_kba;
        public static final int zsign_download_completion_certificate_uri_string;
        public static final int zsign_download_document_uri_string;
        public static final int zsign_download_guest_attachment_document_uri_string;
        public static final int zsign_download_guest_document_uri_string;
        public static final int zsign_download_host_attachment_document_uri_string;
        public static final int zsign_download_host_document_uri_string;
        public static final int zsign_download_merged_file_uri_string;
        public static final int zsign_download_owner_attachment_document_uri_string;
        public static final int zsign_download_previous_version_document_by_id_uri_string;
        public static final int zsign_download_previous_version_document_uri_string;
        public static final int zsign_follow_us_on_x_uri_string = 2131953263;
        public static final int zsign_sdk__terms_and_condition_text = 2131953264;
        public static final int zsign_sdk_aadhar_signing_confirmation_bottomsheet_title;
        public static final int zsign_sdk_account_account_name = 2131953266;
        public static final int zsign_sdk_account_adding_account;
        public static final int zsign_sdk_account_contact_admin = 2131953268;
        public static final int zsign_sdk_account_description = 2131953269;
        public static final int zsign_sdk_account_get_started = 2131953270;
        public static final int zsign_sdk_account_header = 2131953271;
        public static final int zsign_sdk_account_new_to_zoho_sign = 2131953272;
        public static final int zsign_sdk_account_org_name;
        public static final int zsign_sdk_action_type_approver_status = 2131953274;
        public static final int zsign_sdk_action_type_filter_text = 2131953275;
        public static final int zsign_sdk_action_type_in_person_status = 2131953276;
        public static final int zsign_sdk_action_type_manage_status = 2131953277;
        public static final int zsign_sdk_action_type_sign_status = 2131953278;
        public static final int zsign_sdk_action_type_view_status = 2131953279;
        public static final int zsign_sdk_add_btn_text;
        public static final int zsign_sdk_add_manage_recipient_description_note = 2131953281;
        public static final int zsign_sdk_add_me_btn_text = 2131953282;
        public static final int zsign_sdk_add_recipient_bottomsheet_country_code_empty_text;
        public static final int zsign_sdk_add_recipient_bottomsheet_delivery_mode_email;
        public static final int zsign_sdk_add_recipient_bottomsheet_delivery_mode_email_note;
        public static final int zsign_sdk_add_recipient_bottomsheet_delivery_mode_email_sms;
        public static final int zsign_sdk_add_recipient_bottomsheet_delivery_mode_email_sms_note;
        public static final int zsign_sdk_add_recipient_bottomsheet_delivery_title_text = 2131953288;
        public static final int zsign_sdk_add_recipient_bottomsheet_done_btn = 2131953289;
        public static final int zsign_sdk_add_recipient_bottomsheet_email;
        public static final int zsign_sdk_add_recipient_bottomsheet_host_details_title_text = 2131953291;
        public static final int zsign_sdk_add_recipient_bottomsheet_host_email_valid_error_message;
        public static final int zsign_sdk_add_recipient_bottomsheet_host_email_valid_org_error_message;
        public static final int zsign_sdk_add_recipient_bottomsheet_host_name_valid_org_error_message;
        public static final int zsign_sdk_add_recipient_bottomsheet_host_section_host_email_hint;
        public static final int zsign_sdk_add_recipient_bottomsheet_host_section_host_name_hint;
        public static final int zsign_sdk_add_recipient_bottomsheet_kba;
        public static final int zsign_sdk_add_recipient_bottomsheet_note_hint_text;
        public static final int zsign_sdk_add_recipient_bottomsheet_offline;
        public static final int zsign_sdk_add_recipient_bottomsheet_offline_code_length_error_text;
        public static final int zsign_sdk_add_recipient_bottomsheet_offline_empty_text;
    }

    /**
     * Holds a single int constant. Like the other holders, it has a private constructor and no
     * state.
     */
    public static final class integer {
        /**
         * This is a compile-time constant. It can appear in a switch case label or an annotation,
         * and any class that uses it keeps a copy of the value.
         */
        public static final int slide_transition_duration = 2131427404;

        /**
         * The private constructor means no instance of this holder is ever created, even from
         * elsewhere in the package.
         */
        private integer() {
        }

    }

    /**
     * Menu constants. All three are compile-time constants, so they can serve as case labels. Two
     * labels in one switch must not share a value, or the switch will not compile.
     */
    public static final class menu {
        public static final int sign_sdk_scanner_filters_menu = 2131689517;
        public static final int zs_sdk_editor_menu = 2131689524;
        public static final int zs_sdk_upload_doc_menu = 2131689525;

        private menu() {
        }

    }

    /**
     * Layout constants, grouped by name prefix. The values are distinct, so any of them can be
     * matched in one switch without a duplicate-label error. Adding an entry with an existing
     * value would break any switch that lists both.
     */
    public static final class layout {
        public static final int activity_creator = 2131558448;
        public static final int activity_sign_sdk_credential_creation = 2131558479;
        public static final int activity_sign_sdk_pdf_viewer = 2131558480;
        public static final int activity_zs_sdk_attachment = 2131558497;
        public static final int activity_zs_sdk_editor = 2131558498;
        public static final int activity_zs_sdk_fields_edit = 2131558499;
        public static final int bottom_sheet_credential_update_chooser = 2131558513;
        public static final int bottom_sheet_date_picker = 2131558514;
        public static final int bottom_sheet_editor_fields_count = 2131558515;
        public static final int bottom_sheet_editor_recipient_layout = 2131558516;

        /**
         * Values are not contiguous across the blank lines. bottom_sheet_editor_recipient_layout
         * is 2131558516 and this one is 2131558518, so one number is skipped. Never derive a
         * layout constant by adding an offset to another one.
         */
        public static final int bottom_sheet_predefined_reasons = 2131558518;
        public static final int bottom_sheet_print_document = 2131558519;
        public static final int bottom_sheet_recipient_action_type = 2131558520;
        public static final int bottom_sheet_recipient_delivery_link_via = 2131558521;
        public static final int bottom_sheet_recipient_validation = 2131558522;

        public static final int bottom_sheet_sign_sdk_editor_dropdown_layout = 2131558524;
        public static final int bottom_sheet_sign_sdk_filter_base_layout = 2131558525;
        public static final int bottom_sheet_sign_sdk_send_mail = 2131558526;
        public static final int bottom_sheet_sign_sdk_spinner = 2131558527;
        public static final int bottom_sheet_sign_sdk_terms_and_conditions = 2131558528;
        public static final int bottom_sheet_sign_sdk_upload_sign_document = 2131558529;
        public static final int bottom_sheet_signed_document_status = 2131558530;
        public static final int bottom_sheet_signer_group_recipient_layout = 2131558531;
        public static final int bottom_sheet_zs_sdk_country_code = 2131558532;
        public static final int bottom_sheet_zs_sdk_decline_request = 2131558533;
        public static final int bottom_sheet_zs_sdk_document_info = 2131558534;
        public static final int bottom_sheet_zs_sdk_fields_list = 2131558535;
        public static final int bottom_sheet_zs_sdk_folder_filter = 2131558536;
        public static final int bottom_sheet_zs_sdk_forward_request = 2131558537;
        public static final int bottom_sheet_zs_sdk_information = 2131558538;
        public static final int bottom_sheet_zs_sdk_print_and_physically_sign = 2131558539;
        public static final int bottom_sheet_zs_sdk_recipient_language = 2131558540;
        public static final int bottom_sheet_zs_sdk_send_request_options = 2131558541;
        public static final int bottom_sheet_zs_sdk_type_filter = 2131558542;
        public static final int bottom_sheet_zs_sdk_upload_document_options = 2131558543;
        public static final int bottom_sheet_zs_sdk_witness_details_entry_by_signer = 2131558544;
        public static final int bottoms_sheet_sign_via = 2131558545;

        /**
         * A larger gap comes before this entry: bottoms_sheet_sign_via is 2131558545 and this is
         * 2131558548. Iterating over a numeric range would hit values that no field here declares.
         */
        public static final int bottomsheet_sign_sdk_webview = 2131558548;

        public static final int creator_additional_details_item = 2131558567;

        public static final int dialog_edit_text = 2131558594;

        public static final int dummy_item_sign_sdk_contact = 2131558610;

        public static final int fragment_sign_sdk_create_organization = 2131558674;
        public static final int fragment_sign_sdk_credential_crop = 2131558675;
        public static final int fragment_sign_sdk_no_entry_page = 2131558676;

        public static final int fragment_visible_signature = 2131558687;

        public static final int fragment_zs_sdk_add_recipient = 2131558692;

        public static final int fragment_zs_sdk_add_witness_recipient = 2131558693;
        public static final int fragment_zs_sdk_drawing_pad = 2131558694;
        public static final int fragment_zs_sdk_font_picker = 2131558695;

        public static final int fragment_zs_sdk_kba_authentication = 2131558696;
        public static final int fragment_zs_sdk_kba_challenge_details_note = 2131558697;
        public static final int fragment_zs_sdk_otp_fragment = 2131558698;

        public static final int fragment_zs_sdk_signing = 2131558699;
        public static final int fragment_zs_sdk_verify_email = 2131558700;

        public static final int item_sign_sdk_contact = 2131558734;

        public static final int item_sign_sdk_drawing_pad = 2131558735;

        public static final int layout_edit_fields_validation_item = 2131558751;

        public static final int layout_field_item = 2131558754;

        public static final int layout_field_sticky_header = 2131558755;

        public static final int layout_fields_count_recipient_item = 2131558756;

        public static final int layout_image_with_label_for_profile_wizard = 2131558760;

        public static final int layout_load_more_progress_bar = 2131558762;

        public static final int layout_popup_item = 2131558764;

        public static final int layout_search_no_data = 2131558765;

        public static final int layout_sign_sdk_action_type_item = 2131558766;
        public static final int layout_sign_sdk_checkbox_group_list_item = 2131558767;

        public static final int layout_sign_sdk_conformation_alert_dialog = 2131558768;

        public static final int layout_sign_sdk_drop_down_list_item = 2131558769;
        public static final int layout_sign_sdk_folder_item = 2131558770;

        public static final int layout_sign_sdk_header = 2131558771;

        public static final int layout_sign_sdk_mail_contact_item = 2131558772;
        public static final int layout_sign_sdk_otp_reader = 2131558773;
        public static final int layout_sign_sdk_radio_button_list_item = 2131558774;

        public static final int layout_third_party_item = 2131558777;

        public static final int layout_zs_sdk_authentication_list_item_selection = 2131558780;
        public static final int layout_zs_sdk_color_circle = 2131558781;
        public static final int layout_zs_sdk_country_code_list_item = 2131558782;
        public static final int layout_zs_sdk_create_recipient_item = 2131558783;
        public static final int layout_zs_sdk_editor_image = 2131558784;
        public static final int layout_zs_sdk_editor_recipient_item = 2131558785;
        public static final int layout_zs_sdk_fields_list_item = 2131558786;
        public static final int layout_zs_sdk_kba_options = 2131558787;

        public static final int layout_zs_sdk_kba_question = 2131558788;
        public static final int layout_zs_sdk_language_list_item = 2131558789;
        public static final int layout_zs_sdk_list_item_drop_down_selection = 2131558790;
        public static final int layout_zs_sdk_pending_doc_item = 2131558791;
        public static final int layout_zs_sdk_progress_dialog = 2131558792;
        public static final int layout_zs_sdk_signer_group_recipent_item = 2131558793;
        public static final int layout_zs_sdk_toast = 2131558794;
        public static final int layout_zs_sdk_upload_add_document_item = 2131558795;
        public static final int layout_zs_sdk_uploaded_document_item = 2131558796;
        public static final int layout_zs_sdk_witness_recipient_item = 2131558797;

        /**
         * Values jump sharply after this entry, from 2131558800 to 2131558925 on the next declared
         * field. Order by name does not mean small steps in value.
         */
        public static final int list_item_sign_user = 2131558800;

        public static final int sign_sdk_document_forward_alert_layout = 2131558925;
        public static final int sign_sdk_edit_text_alert_dialog_layout = 2131558926;
        public static final int sign_sdk_editor_filed_widget_layout = 2131558927;
        public static final int sign_sdk_fields_count_list_item_layout = 2131558928;

        public static final int sign_sdk_no_data_available_layout = 2131558929;

        public static final int sign_sdk_spinner_list_item = 2131558930;

        /**
         * Last group of layout constants. It keeps the rising order, going from 2131558930
         * straight to 2131558988.
         */
        public static final int zs_sdk_auto_text_list_item = 2131558988;

        public static final int zs_sdk_editor_field_layout = 2131558989;
        public static final int zs_sdk_editor_popup_dialog_layout = 2131558990;

        /**
         * The private constructor keeps this holder from being instantiated. Its constants are
         * read only through the class name.
         */
        private layout() {
        }

    }
}
