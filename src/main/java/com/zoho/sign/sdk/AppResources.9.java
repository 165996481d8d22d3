package com.zoho.sign.sdk;

// Resource identifiers for the sign SDK.
public final class AppResources {

    /**
     * Holds only static int constants and is never instantiated; callers refer to an entry as
     * AppResources.string.<name>. The lowercase class name is part of that reference path, so
     * renaming it changes every caller.
     */
    public static final class string {

        /**
         * Each constant with an initializer is a compile-time constant. Code compiled against it
         * embeds the number directly rather than reading this field, so changing a value here only
         * takes effect in callers that are recompiled too.
         */
        public static final int zsign_sdk_recipient_status_yet_to_approve = 2131953812;

        /**
         * The assigned values go up by one for each declared field, in declaration order. This
         * entry is one declaration after the previous one and one higher (2131953812 to
         * 2131953813).
         */
        public static final int zsign_sdk_recipient_status_yet_to_review = 2131953813;

        public static final int zsign_sdk_recipient_status_yet_to_sign;

        public static final int zsign_sdk_recipient_status_yet_to_view;

        public static final int zsign_sdk_recipients_bottom_sheet_empty_message;

        public static final int zsign_sdk_redirection_dialog_title;

        /**
         * Worked example of the step: this field is six declarations after
         * zsign_sdk_recipient_status_yet_to_approve and exactly six higher (2131953812 + 6 =
         * 2131953818). Inserting, removing or reordering fields breaks this correspondence between
         * position and value.
         */
        public static final int zsign_sdk_reminder_title_text = 2131953818;

        public static final int zsign_sdk_replace_file = 2131953819;

        public static final int zsign_sdk_replacing_document_dialog_message = 2131953820;

        public static final int zsign_sdk_replacing_file_confirmation_message;

        public static final int zsign_sdk_request_operation_type_offline_signed;

        public static final int zsign_sdk_request_operation_type_recipients_reviewed = 2131953823;

        public static final int zsign_sdk_requesters_filter_text = 2131953824;

        public static final int zsign_sdk_requesting_otp_loading_message;

        public static final int zsign_sdk_reschedule_menu_text = 2131953826;

        public static final int zsign_sdk_save;

        public static final int zsign_sdk_schedule_and_send_text;

        public static final int zsign_sdk_schedule_and_send_time_limit_message;

        /**
         * Fits the same spacing: 2131953830 is four declarations after
         * zsign_sdk_reschedule_menu_text (2131953826), so 2131953826 + 4.
         */
        public static final int zsign_sdk_schedule_bottom_sheet_title = 2131953830;

        public static final int zsign_sdk_schedule_quick_send_bottomsheet_description = 2131953831;

        public static final int zsign_sdk_schedule_time_zone_error_message;

        public static final int zsign_sdk_search_empty_text = 2131953833;

        public static final int zsign_sdk_secret_key_activity_mail_hint_text;

        public static final int zsign_sdk_secret_key_activity_offline_hint_text;

        public static final int zsign_sdk_secret_key_activity_otp_enter_manual_message = 2131953836;

        public static final int zsign_sdk_secret_key_activity_resend_code_text = 2131953837;

        public static final int zsign_sdk_secret_key_activity_sms_hint_text;

        public static final int zsign_sdk_secret_key_activity_submit_code_text = 2131953839;

        public static final int zsign_sdk_secret_key_activity_title_text = 2131953840;

        public static final int zsign_sdk_secret_key_activity_whatsapp_hint_text;

        public static final int zsign_sdk_send_in_order_switch_text = 2131953842;

        public static final int zsign_sdk_send_reminder_hint = 2131953843;

        public static final int zsign_sdk_settings_tweets_follow_button_text = 2131953844;

        public static final int zsign_sdk_settings_tweets_post_title = 2131953845;

        public static final int zsign_sdk_sign_form_url_activity_in_person_name_not_valid_error_message = 2131953846;

        public static final int zsign_sdk_sign_via_third_party_title_text;

        public static final int zsign_sdk_signature = 2131953848;

        public static final int zsign_sdk_signed_document_status_approved_message;

        public static final int zsign_sdk_signed_document_status_host_message = 2131953850;

        public static final int zsign_sdk_signed_document_status_next_up_message = 2131953851;

        public static final int zsign_sdk_signed_document_status_no_more_document;

        public static final int zsign_sdk_signed_document_status_uploaded_message;

        public static final int zsign_sdk_signer_enters_witness_details_text;

        public static final int zsign_sdk_signer_group;

        public static final int zsign_sdk_signer_group_and_recipient_count;

        public static final int zsign_sdk_signer_group_name;

        public static final int zsign_sdk_signer_group_name_valid_error_message;

        public static final int zsign_sdk_signer_group_name_with_recipients_count;

        public static final int zsign_sdk_signer_group_recipients_count_text;

        public static final int zsign_sdk_signer_group_recipients_sms_auth_validation_error;

        public static final int zsign_sdk_signer_group_recipients_sms_deliver_validation_error;

        public static final int zsign_sdk_signer_group_recipients_whatsapp_auth_validation_error;

        public static final int zsign_sdk_signer_group_recipients_whatsapp_deliver_validation_error;

        public static final int zsign_sdk_signer_groups_header;

        public static final int zsign_sdk_signer_side_correction_message;

        public static final int zsign_sdk_signing_fragment_action_email_authentication_title;

        public static final int zsign_sdk_signing_fragment_action_kba_authentication_title = 2131953868;

        public static final int zsign_sdk_signing_fragment_action_offline_authentication_title;

        public static final int zsign_sdk_signing_fragment_action_sms_authentication_title;

        public static final int zsign_sdk_signing_fragment_action_whatsapp_authentication_title;

        public static final int zsign_sdk_signing_fragment_declined_no_access_error_message;

        public static final int zsign_sdk_signing_fragment_domain_warning_message = 2131953873;

        public static final int zsign_sdk_signing_fragment_expired_no_access_error_message;

        public static final int zsign_sdk_signing_fragment_recalled_no_access_error_message;

        public static final int zsign_sdk_signing_fragment_validating_user_loading_message;

        public static final int zsign_sdk_signout_progress_message = 2131953877;

        public static final int zsign_sdk_something_went_wrong_error_message;

        public static final int zsign_sdk_spinner_select = 2131953879;

        public static final int zsign_sdk_spinner_select_type_text = 2131953880;

        public static final int zsign_sdk_stamp = 2131953881;

        public static final int zsign_sdk_stamp_crop_title = 2131953882;

        public static final int zsign_sdk_stop_schedule_confirmation_keep_schedule_button_text = 2131953883;

        public static final int zsign_sdk_stop_schedule_confirmation_message = 2131953884;

        public static final int zsign_sdk_stop_schedule_menu_text = 2131953885;

        public static final int zsign_sdk_submit_recipient_details_loading_message;

        public static final int zsign_sdk_submit_witness_details_loading_message;

        public static final int zsign_sdk_submitted_witness_details_message;

        public static final int zsign_sdk_template_name_error_message;

        public static final int zsign_sdk_template_name_hint;

        public static final int zsign_sdk_template_saved_message;

        public static final int zsign_sdk_text_validation_type_alphabet;

        public static final int zsign_sdk_text_validation_type_alphabet_error_message;

        public static final int zsign_sdk_text_validation_type_custom;

        public static final int zsign_sdk_text_validation_type_email;

        public static final int zsign_sdk_text_validation_type_email_error_message;

        public static final int zsign_sdk_text_validation_type_none;

        public static final int zsign_sdk_text_validation_type_numeric;

        public static final int zsign_sdk_text_validation_type_numeric_error_message;

        public static final int zsign_sdk_third_party_infocert_title_name;

        /**
         * 2131953901 here and 2131953905 for zsign_sdk_time_zone_text, four declarations below,
         * differ by four. Keep that gap in mind when moving entries between them.
         */
        public static final int zsign_sdk_third_party_signing_settings_not_configuration_message = 2131953901;

        public static final int zsign_sdk_third_party_trust_factory_title_name;

        public static final int zsign_sdk_third_party_uanataca_title_name;

        public static final int zsign_sdk_time_out_error_message;

        public static final int zsign_sdk_time_zone_text = 2131953905;

        public static final int zsign_sdk_totp_note_text;

        public static final int zsign_sdk_type_bottom_sheet_title_text;

        public static final int zsign_sdk_type_selected_filter_text = 2131953908;

        public static final int zsign_sdk_type_title_text = 2131953909;

        public static final int zsign_sdk_un_supported_document_note;

        public static final int zsign_sdk_upload_attachment_button_text = 2131953911;

        public static final int zsign_sdk_upload_attachment_maximum_size_note = 2131953912;

        public static final int zsign_sdk_upload_document_activity_document_exit_confirmation_header_text;

        public static final int zsign_sdk_upload_document_activity_document_exit_confirmation_message;

        public static final int zsign_sdk_upload_document_activity_document_exit_to_save_confirmation_message;

        public static final int zsign_sdk_upload_document_activity_document_uploading_document_error_message;

        public static final int zsign_sdk_upload_document_activity_document_uploading_document_progress_message;

        public static final int zsign_sdk_upload_document_activity_file_type_error;

        public static final int zsign_sdk_upload_document_activity_recipient_delete_snack_bar_message;

        public static final int zsign_sdk_upload_document_activity_toolbar_title_text;

        public static final int zsign_sdk_upload_fail_retry_text;

        /**
         * zsign_sdk_upload_file_type_note, two declarations below, is 2131953924, which is
         * 2131953922 + 2.
         */
        public static final int zsign_sdk_upload_file_maximum_size_note = 2131953922;

        public static final int zsign_sdk_upload_file_size_exceeds_error_text;

        public static final int zsign_sdk_upload_file_type_note = 2131953924;

        public static final int zsign_sdk_upload_no_recipient_empty_text = 2131953925;

        public static final int zsign_sdk_upload_pending_text;

        public static final int zsign_sdk_upload_print_and_sign_signer_text = 2131953927;

        public static final int zsign_sdk_upload_signed_document_fragment_acceptance_note = 2131953928;

        public static final int zsign_sdk_upload_signed_document_fragment_document_file_size;

        public static final int zsign_sdk_upload_signed_document_fragment_download_notes = 2131953930;

        public static final int zsign_sdk_upload_signed_document_fragment_max_file_size_text;

        public static final int zsign_sdk_upload_signed_document_fragment_notes = 2131953932;

        public static final int zsign_sdk_upload_signed_document_fragment_physically_sign_title = 2131953933;

        public static final int zsign_sdk_upload_signed_document_fragment_physically_signed_upload_notes = 2131953934;

        public static final int zsign_sdk_upload_signed_document_fragment_print_notes = 2131953935;

        public static final int zsign_sdk_upload_signed_document_fragment_select_file_text = 2131953936;

        public static final int zsign_sdk_upload_signed_document_fragment_step_1_title = 2131953937;

        public static final int zsign_sdk_upload_signed_document_fragment_step_2_title = 2131953938;

        public static final int zsign_sdk_upload_signed_document_fragment_title = 2131953939;

        public static final int zsign_sdk_upload_signed_document_fragment_upload_btn_text = 2131953940;

        public static final int zsign_sdk_upload_signed_document_fragment_uploaded_document_list_title = 2131953941;

        public static final int zsign_sdk_upload_signed_document_fragment_uploading_document_password_hint;

        public static final int zsign_sdk_upload_signed_document_fragment_uploading_document_password_title;

        public static final int zsign_sdk_upload_signed_document_fragment_uploading_message;

        public static final int zsign_sdk_uploaded_document_size_in_mb;

        public static final int zsign_sdk_validation_bottomsheet_email_notes;

        public static final int zsign_sdk_validation_bottomsheet_kba_notes;

        public static final int zsign_sdk_validation_bottomsheet_none_notes;

        public static final int zsign_sdk_validation_bottomsheet_sms_notes;

        /**
         * Two declarations after zsign_sdk_uploaded_document_size_in_mb's group ends, the
         * numbering continues at 2131953950. The next assigned value, 2131953952 at
         * zsign_sdk_validity_bottom_sheet_custom_date_button_text, is again two declarations and
         * two numbers later.
         */
        public static final int zsign_sdk_validation_bottomsheet_title_text = 2131953950;

        public static final int zsign_sdk_validation_bottomsheet_whatsapp_notes;

        public static final int zsign_sdk_validity_bottom_sheet_custom_date_button_text = 2131953952;

        public static final int zsign_sdk_validity_bottom_sheet_date_range_button_text = 2131953953;

        public static final int zsign_sdk_validity_forever_option_caption;

        public static final int zsign_sdk_validity_forever_option_name;

        public static final int zsign_sdk_validity_fortnight_option_description;

        public static final int zsign_sdk_validity_fortnight_option_name;

        public static final int zsign_sdk_validity_month_option_description;

        public static final int zsign_sdk_validity_month_option_name;

        public static final int zsign_sdk_validity_next_month_option_description;

        public static final int zsign_sdk_validity_next_month_option_name;

        public static final int zsign_sdk_validity_title_text;

        public static final int zsign_sdk_validity_week_option_description;

        public static final int zsign_sdk_validity_week_option_name;

        public static final int zsign_sdk_verification_type_whatsapp;

        /**
         * 2131953966 and the next entry's 2131953967 are adjacent declarations one apart. Values
         * must stay distinct, because two names sharing a number could not be told apart by code
         * that only holds the int.
         */
        public static final int zsign_sdk_verify_action_activity_access_declined_error_message = 2131953966;

        public static final int zsign_sdk_verify_action_activity_fetch_data_loading_message = 2131953967;

        public static final int zsign_sdk_verify_action_activity_unblock_error_message;

        public static final int zsign_sdk_verify_email_fragment_already_verify_button_text = 2131953969;

        public static final int zsign_sdk_verify_email_fragment_description;

        public static final int zsign_sdk_verify_email_fragment_reach_us_note = 2131953971;

        public static final int zsign_sdk_verify_email_fragment_title = 2131953972;

        public static final int zsign_sdk_view_document = 2131953973;

        public static final int zsign_sdk_visible_sign_field_uploading_snackbar_message;

        /**
         * Like every field here, this is an int identifier, not the CSS text itself. The
         * stylesheet content has to be looked up through this number wherever it is used.
         */
        public static final int zsign_sdk_webview_dark_mode_css;

        /**
         * Paired with zsign_sdk_webview_dark_mode_css above. Both are identifiers of the same
         * kind, so swapping one for the other type-checks even if the wrong mode's entry is
         * passed.
         */
        public static final int zsign_sdk_webview_day_mode_css;

        public static final int zsign_sdk_witness_action_title_text;

        public static final int zsign_sdk_witness_already_added_note;

        public static final int zsign_sdk_witness_details_entry_bottomsheet_recipient_name_error_message;

        public static final int zsign_sdk_witness_details_entry_bottomsheet_witness_name_error_message;

        public static final int zsign_sdk_witness_details_entry_by_signer_bottomsheet_manage_recipients_description_note;

        public static final int zsign_sdk_witness_details_entry_by_signer_bottomsheet_one_witness_description_note = 2131953982;

        public static final int zsign_sdk_witness_details_entry_by_signer_bottomsheet_sender_message;

        /**
         * 2131953984 is two declarations after 2131953982 at
         * zsign_sdk_witness_details_entry_by_signer_bottomsheet_one_witness_description_note,
         * keeping the one-per-declaration step.
         */
        public static final int zsign_sdk_witness_details_entry_by_signer_bottomsheet_title = 2131953984;

        public static final int zsign_sdk_witness_details_entry_by_signer_bottomsheet_two_witness_description_note;

        public static final int zsign_sdk_yes;

        public static final int zsign_window_spec;
    }
}
