package com.zoho.sign.sdk;

/**
 * Holds only integer constants grouped by kind, so callers refer to a value as
 * AppResources.string.name. Every field with an initializer is a compile-time constant, and Java
 * copies its value into each class that reads it when that class is compiled. Changing a number
 * here does not reach already compiled callers until they are rebuilt.
 */
public final class AppResources {

    /**
     * The lower-case nested class name is part of every qualified reference. Renaming it, or
     * moving a field to another nested class, breaks each caller that spells out the path.
     */
    public static final class string {
        public static final int zsign_sdk_document_editor_activity_payment_conformation_header_text;
        public static final int zsign_sdk_document_editor_activity_payment_conformation_message;
        public static final int zsign_sdk_document_editor_activity_payment_field_restrict_message_message;
        public static final int zsign_sdk_document_editor_activity_payment_initiating_progress_message;
        /**
         * Fields are listed in name order, and the explicit values rise by exactly one for each
         * declaration in that order. This one is 2131953546, and the entry five declarations below
         * is 2131953551. Adding, removing or reordering a field between two explicitly valued ones
         * breaks that step. Keep the spacing so no two fields end up with the same number, because
         * callers comparing these ints could not tell them apart.
         */
        public static final int zsign_sdk_document_editor_activity_physically_sign_menu = 2131953546;
        public static final int zsign_sdk_document_editor_activity_print_and_sign_reject_message;
        public static final int zsign_sdk_document_editor_activity_progress_percentage;
        public static final int zsign_sdk_document_editor_activity_radio_button_field_name;
        public static final int zsign_sdk_document_editor_activity_radio_values_empty_message_with_field_name;
        /**
         * This value is 2131953551, five above the 2131953546 five declarations earlier, which
         * matches the one-per-declaration step.
         */
        public static final int zsign_sdk_document_editor_activity_recipient_title = 2131953551;
        public static final int zsign_sdk_document_editor_activity_recipients_not_found_error_message;
        public static final int zsign_sdk_document_editor_activity_recipients_reviewed_already_message;
        public static final int zsign_sdk_document_editor_activity_reject_alert_title;
        /**
         * This value is 2131953555, four declarations after 2131953551.
         */
        public static final int zsign_sdk_document_editor_activity_reject_edit_text_hint = 2131953555;
        public static final int zsign_sdk_document_editor_activity_review_recipients_sign_button_text;
        public static final int zsign_sdk_document_editor_activity_save_draft_message;
        public static final int zsign_sdk_document_editor_activity_send_correction_loading_message;
        public static final int zsign_sdk_document_editor_activity_session_time_out_message;
        public static final int zsign_sdk_document_editor_activity_sign_document_progress_message;
        public static final int zsign_sdk_document_editor_activity_sign_with_sign_button_text;
        public static final int zsign_sdk_document_editor_activity_skip_approving_header_text;
        public static final int zsign_sdk_document_editor_activity_skip_approving_message;
        public static final int zsign_sdk_document_editor_activity_skip_reviewing_header_text;
        public static final int zsign_sdk_document_editor_activity_skip_reviewing_message;
        public static final int zsign_sdk_document_editor_activity_skip_signing_header_text;
        public static final int zsign_sdk_document_editor_activity_skip_signing_message;
        public static final int zsign_sdk_document_editor_activity_start_approving_message;
        public static final int zsign_sdk_document_editor_activity_start_sign_text;
        public static final int zsign_sdk_document_editor_activity_template_editor_prefill_by_you;
        public static final int zsign_sdk_document_editor_activity_trust_factory_not_configure_setting_message;
        public static final int zsign_sdk_document_editor_activity_uanataca_configure_setting_message;
        public static final int zsign_sdk_document_editor_activity_visible_signature_custom_reason_hint;
        public static final int zsign_sdk_document_editor_activity_visible_signature_custom_text;
        public static final int zsign_sdk_document_editor_activity_visible_signature_predefined_reason_error_text;
        public static final int zsign_sdk_document_editor_activity_visible_signature_reason_error_text;
        public static final int zsign_sdk_document_editor_activity_visible_signature_reason_hint;
        /**
         * This value is 2131953578, which lines up with 2131953555 twenty-three declarations
         * earlier. The next field takes 2131953579.
         */
        public static final int zsign_sdk_document_editor_activity_visible_signature_reasons_hint = 2131953578;
        public static final int zsign_sdk_document_editor_activity_visible_signature_title = 2131953579;
        public static final int zsign_sdk_document_editor_activity_widget_attachment;
        /**
         * These three name fields sit on three consecutive numbers, 2131953581 to 2131953583. The
         * attachment field between them and 2131953579 holds the skipped step.
         */
        public static final int zsign_sdk_document_editor_activity_widget_first_name = 2131953581;
        public static final int zsign_sdk_document_editor_activity_widget_full_name = 2131953582;
        public static final int zsign_sdk_document_editor_activity_widget_last_name = 2131953583;
        public static final int zsign_sdk_document_editor_and_viewer_activity_document_not_found_error_message;
        public static final int zsign_sdk_document_editor_sign_via_bottomsheet_title;
        public static final int zsign_sdk_document_editor_signing_under_process_message;
        public static final int zsign_sdk_document_error_message;
        public static final int zsign_sdk_document_forward_fragment_mail_error_message;
        public static final int zsign_sdk_document_forward_fragment_mail_hint;
        public static final int zsign_sdk_document_forward_fragment_name_hint;
        /**
         * The two forward-fragment fields take 2131953591 and 2131953592. The three unvalued
         * fields before them fill the gap back to 2131953583.
         */
        public static final int zsign_sdk_document_forward_fragment_reason_hint = 2131953591;
        public static final int zsign_sdk_document_forward_fragment_send_button_text = 2131953592;
        public static final int zsign_sdk_document_in_correction_state_note;
        public static final int zsign_sdk_document_in_scheduled_state_note;
        /**
         * These info-sheet values run from 2131953595 to 2131953605 with one number per
         * declaration. The two expiry-message fields without an initializer occupy the missing
         * steps.
         */
        public static final int zsign_sdk_document_info_details_number_of_pages_title = 2131953595;
        public static final int zsign_sdk_document_info_sheet_description_text = 2131953596;
        public static final int zsign_sdk_document_info_sheet_document_name = 2131953597;
        public static final int zsign_sdk_document_info_sheet_expires_in_message;
        public static final int zsign_sdk_document_info_sheet_expires_on_text = 2131953599;
        public static final int zsign_sdk_document_info_sheet_expires_today_message;
        public static final int zsign_sdk_document_info_sheet_notes = 2131953601;
        public static final int zsign_sdk_document_info_sheet_organization_name = 2131953602;
        public static final int zsign_sdk_document_info_sheet_private_message = 2131953603;
        public static final int zsign_sdk_document_info_sheet_sender = 2131953604;
        public static final int zsign_sdk_document_info_sheet_sent_on_text = 2131953605;
        public static final int zsign_sdk_document_name_error_message;
        public static final int zsign_sdk_document_name_hint;
        public static final int zsign_sdk_document_size;
        public static final int zsign_sdk_done;
        /**
         * This value is 2131953610, fifteen declarations and fifteen steps after 2131953595.
         */
        public static final int zsign_sdk_download = 2131953610;
        public static final int zsign_sdk_download_and_print_worker_download_cancelled;
        public static final int zsign_sdk_download_and_print_worker_download_completed;
        public static final int zsign_sdk_download_and_print_worker_download_notification_channel_description;
        public static final int zsign_sdk_download_complete;
        public static final int zsign_sdk_download_document_info_message;
        public static final int zsign_sdk_download_document_success_message;
        public static final int zsign_sdk_download_failed;
        public static final int zsign_sdk_downloading_document;
        public static final int zsign_sdk_draft_document_saved_message;
        /**
         * This value is 2131953620, ten declarations after 2131953610. The drop-to-upload field
         * five declarations below is 2131953625.
         */
        public static final int zsign_sdk_drawing_pad_activity_choose_color_title = 2131953620;
        public static final int zsign_sdk_drawing_pad_activity_initial_empty_message;
        public static final int zsign_sdk_drawing_pad_activity_initial_title;
        public static final int zsign_sdk_drawing_pad_activity_signature_empty_message;
        public static final int zsign_sdk_drawing_pad_activity_signature_title;
        public static final int zsign_sdk_drop_to_upload_files_message = 2131953625;
        public static final int zsign_sdk_editor_activity_receives_a_copy_in_progress_note;
        public static final int zsign_sdk_editor_activity_redirection_url_error;
        public static final int zsign_sdk_editor_cloud_provider_empty_message;
        public static final int zsign_sdk_editor_no_next_page_message;
        public static final int zsign_sdk_editor_no_previous_page_message;
        /**
         * The popup delete and edit texts are adjacent at 2131953631 and 2131953632. Send-later
         * three declarations below takes 2131953635.
         */
        public static final int zsign_sdk_editor_popup_delete_text = 2131953631;
        public static final int zsign_sdk_editor_popup_edit_text = 2131953632;
        public static final int zsign_sdk_editor_recipient_bottom_sheet_witness_for_text;
        public static final int zsign_sdk_editor_schedule_and_send_success_message;
        public static final int zsign_sdk_editor_send_later_text = 2131953635;
        public static final int zsign_sdk_editor_witness_details_entry_by_signer_message;
        public static final int zsign_sdk_email_duplicate_message;
        public static final int zsign_sdk_emudhra_signing_confirmation_bottomsheet_title;
        public static final int zsign_sdk_entered_recipients_details_should_not_be_same_as_submitter_message;
        public static final int zsign_sdk_entered_witness_details_should_not_be_same_as_submitter_message;
        public static final int zsign_sdk_error;
        public static final int zsign_sdk_error_msg_invalid_content_type;
        public static final int zsign_sdk_error_msg_unknown_viewmodel;
        /**
         * The four consecutive values from 2131953644 to 2131953647 sit nine declarations after
         * 2131953635, keeping the step.
         */
        public static final int zsign_sdk_esign_aadhaar_text = 2131953644;
        public static final int zsign_sdk_esign_emudhra_text = 2131953645;
        public static final int zsign_sdk_esign_infocert_text = 2131953646;
        public static final int zsign_sdk_expires_hint = 2131953647;
        public static final int zsign_sdk_field_empty_message;
        public static final int zsign_sdk_field_widget_attachment;
        public static final int zsign_sdk_field_widget_check_box;
        public static final int zsign_sdk_field_widget_check_box_group;
        public static final int zsign_sdk_field_widget_check_out;
        public static final int zsign_sdk_field_widget_company;
        public static final int zsign_sdk_field_widget_date;
        public static final int zsign_sdk_field_widget_drop_down;
        public static final int zsign_sdk_field_widget_email;
        public static final int zsign_sdk_field_widget_full_name;
        public static final int zsign_sdk_field_widget_image;
        public static final int zsign_sdk_field_widget_initial;
        public static final int zsign_sdk_field_widget_job;
        public static final int zsign_sdk_field_widget_radio_button;
        public static final int zsign_sdk_field_widget_sign_date;
        public static final int zsign_sdk_field_widget_signature;
        public static final int zsign_sdk_field_widget_stamp;
        public static final int zsign_sdk_field_widget_text;
        public static final int zsign_sdk_fields_count_bottomsheet_approve_now_text;
        public static final int zsign_sdk_fields_count_bottomsheet_confirm_button_text;
        /**
         * This value is 2131953668. The toolbar title eight declarations below takes 2131953676,
         * and the add-row text right after it takes 2131953677.
         */
        public static final int zsign_sdk_fields_count_bottomsheet_confirm_descripition_note = 2131953668;
        public static final int zsign_sdk_fields_count_bottomsheet_host_now_text;
        public static final int zsign_sdk_fields_count_bottomsheet_manage_review_now_text;
        public static final int zsign_sdk_fields_count_bottomsheet_owner_approve_text;
        public static final int zsign_sdk_fields_count_bottomsheet_owner_host_text;
        public static final int zsign_sdk_fields_count_bottomsheet_owner_manage_text;
        public static final int zsign_sdk_fields_count_bottomsheet_owner_sign_text;
        public static final int zsign_sdk_fields_count_bottomsheet_sign_now_text;
        public static final int zsign_sdk_fields_count_bottomsheet_toolbar_title_text = 2131953676;
        public static final int zsign_sdk_fields_edit_activity_add_row_button_text = 2131953677;
        public static final int zsign_sdk_fields_edit_activity_checkbox_group_button_value_exceed_error;
        /**
         * The fields-edit values continue the step: checked text at 2131953679, default-value
         * title at 2131953682, and so on up to the toolbar title at 2131953703.
         */
        public static final int zsign_sdk_fields_edit_activity_checked_text = 2131953679;
        public static final int zsign_sdk_fields_edit_activity_date_format_title;
        public static final int zsign_sdk_fields_edit_activity_default_value_error;
        public static final int zsign_sdk_fields_edit_activity_default_value_title = 2131953682;
        public static final int zsign_sdk_fields_edit_activity_description_hint = 2131953683;
        public static final int zsign_sdk_fields_edit_activity_dropdown_default_value_error;
        public static final int zsign_sdk_fields_edit_activity_dropdown_value_exceed_error;
        public static final int zsign_sdk_fields_edit_activity_error_prompt_default_value;
        public static final int zsign_sdk_fields_edit_activity_error_prompt_note = 2131953687;
        public static final int zsign_sdk_fields_edit_activity_error_prompt_value_title = 2131953688;
        public static final int zsign_sdk_fields_edit_activity_fixed_height_text = 2131953689;
        public static final int zsign_sdk_fields_edit_activity_fixed_width_text = 2131953690;
        public static final int zsign_sdk_fields_edit_activity_movable_text = 2131953691;
        public static final int zsign_sdk_fields_edit_activity_name_error;
        public static final int zsign_sdk_fields_edit_activity_name_format_title;
        public static final int zsign_sdk_fields_edit_activity_name_hint = 2131953694;
        public static final int zsign_sdk_fields_edit_activity_radio_button_value_exceed_error;
        public static final int zsign_sdk_fields_edit_activity_read_only_text = 2131953696;
        public static final int zsign_sdk_fields_edit_activity_regex_error_message;
        public static final int zsign_sdk_fields_edit_activity_regex_value_title = 2131953698;
        public static final int zsign_sdk_fields_edit_activity_required_text = 2131953699;
        public static final int zsign_sdk_fields_edit_activity_resizable_text = 2131953700;
        public static final int zsign_sdk_fields_edit_activity_text_style_bold = 2131953701;
        public static final int zsign_sdk_fields_edit_activity_text_style_italic = 2131953702;
        public static final int zsign_sdk_fields_edit_activity_toolbar_title_text = 2131953703;
        public static final int zsign_sdk_file_size_error;
        /**
         * Clear-option at 2131953705 and folder filter at 2131953706 are adjacent. The initial
         * text five declarations on takes 2131953711.
         */
        public static final int zsign_sdk_filter_bottom_sheet_clear_option = 2131953705;
        public static final int zsign_sdk_folder_selected_filter_text = 2131953706;
        public static final int zsign_sdk_folder_title_text;
        public static final int zsign_sdk_hint_document_name;
        public static final int zsign_sdk_image_field_count_exceed_message;
        public static final int zsign_sdk_image_field_uploading_snackbar_message;
        public static final int zsign_sdk_initial = 2131953711;
        public static final int zsign_sdk_input_not_allowed;
        public static final int zsign_sdk_kba_access_denied_message;
        public static final int zsign_sdk_kba_fragment_about_information;
        /**
         * The knowledge-check fragment notes from 2131953715 to 2131953724 form an unbroken run of
         * ten. Inserting a field among them shifts the position of every later value in the run.
         */
        public static final int zsign_sdk_kba_fragment_challenge_note = 2131953715;
        public static final int zsign_sdk_kba_fragment_challenge_note_title_text = 2131953716;
        public static final int zsign_sdk_kba_fragment_enter_address_note = 2131953717;
        public static final int zsign_sdk_kba_fragment_enter_first_name_note = 2131953718;
        public static final int zsign_sdk_kba_fragment_enter_last_name_note = 2131953719;
        public static final int zsign_sdk_kba_fragment_enter_personal_details_note = 2131953720;
        public static final int zsign_sdk_kba_fragment_enter_ssn_code_note = 2131953721;
        public static final int zsign_sdk_kba_fragment_enter_year_of_birth_note = 2131953722;
        public static final int zsign_sdk_kba_fragment_enter_zip_code_note = 2131953723;
        public static final int zsign_sdk_kba_fragment_kba_questions_title_text = 2131953724;
        public static final int zsign_sdk_kba_fragment_number_of_questions_title;
        public static final int zsign_sdk_kba_fragment_select_correct_option_note = 2131953726;
        public static final int zsign_sdk_kba_fragment_session_time_out_message;
        public static final int zsign_sdk_kba_fragment_session_time_out_title;
        public static final int zsign_sdk_kba_fragment_title_text;
        public static final int zsign_sdk_kba_fragment_user_failed_in_kba_note;
        /**
         * This value is 2131953731, seven declarations after 2131953724. The note hint and title
         * that follow two and three declarations later take 2131953733 and 2131953734.
         */
        public static final int zsign_sdk_kba_frgament_information_about_next_step_not = 2131953731;
        public static final int zsign_sdk_kba_success_message;
        public static final int zsign_sdk_leave_a_note_hint_txt = 2131953733;
        public static final int zsign_sdk_leave_a_note_title_txt = 2131953734;
        public static final int zsign_sdk_loading_message;
        /**
         * Logout at 2131953736 and mail at 2131953737 are adjacent. The unvalued fields after them
         * account for the steps up to 2131953751.
         */
        public static final int zsign_sdk_logout = 2131953736;
        public static final int zsign_sdk_mail = 2131953737;
        public static final int zsign_sdk_make_payment;
        public static final int zsign_sdk_manage_recipient_details_title;
        public static final int zsign_sdk_manage_recipient_role_action_title_text;
        public static final int zsign_sdk_manage_recipient_title;
        public static final int zsign_sdk_maximum_file_count_error_message;
        public static final int zsign_sdk_maximum_managing_recipients_error_message;
        public static final int zsign_sdk_maximum_recipient_error_message;
        public static final int zsign_sdk_new_Type_text;
        public static final int zsign_sdk_new_folder_text;
        public static final int zsign_sdk_next_btn_text;
        public static final int zsign_sdk_no;
        public static final int zsign_sdk_no_folder_empty_text;
        public static final int zsign_sdk_no_network_message;
        /**
         * These five empty-list notes run from 2131953751 to 2131953755, and the notes title right
         * after takes 2131953756.
         */
        public static final int zsign_sdk_no_received_documents_available_note = 2131953751;
        public static final int zsign_sdk_no_received_pending_documents_available_note = 2131953752;
        public static final int zsign_sdk_no_sent_documents_available_note = 2131953753;
        public static final int zsign_sdk_no_sent_pending_documents_available_note = 2131953754;
        public static final int zsign_sdk_no_type_empty_text = 2131953755;
        public static final int zsign_sdk_notes_title = 2131953756;
        public static final int zsign_sdk_number_of_page_in_uploaded_document_text;
        public static final int zsign_sdk_number_of_pages_in_uploaded_document_text;
        public static final int zsign_sdk_ok;
        public static final int zsign_sdk_otp_note_text;
        public static final int zsign_sdk_otp_sms_low_credit_error_message;
        public static final int zsign_sdk_owner_filter_bottom_sheet_empty_message;
        /**
         * This value is 2131953763, seven declarations after 2131953756.
         */
        public static final int zsign_sdk_owner_filter_bottom_sheet_title = 2131953763;
        public static final int zsign_sdk_payment_webview_title_text;
        public static final int zsign_sdk_permission_denied_message;
        public static final int zsign_sdk_permission_needed_title;
        public static final int zsign_sdk_permission_storage_write;
        /**
         * This block runs without a gap from 2131953768 to 2131953778, one step per declaration.
         */
        public static final int zsign_sdk_portal_header_note = 2131953768;
        public static final int zsign_sdk_print_bottomsheet_title_text = 2131953769;
        public static final int zsign_sdk_print_documents_and_completion_certificate = 2131953770;
        public static final int zsign_sdk_print_documents_and_completion_certificate_description = 2131953771;
        public static final int zsign_sdk_proceed;
        public static final int zsign_sdk_proceed_as_guest_text = 2131953773;
        public static final int zsign_sdk_proceed_next = 2131953774;
        public static final int zsign_sdk_profile_activity_company_hint = 2131953775;
        public static final int zsign_sdk_profile_activity_date_format_hint = 2131953776;
        public static final int zsign_sdk_profile_activity_option_signature_title_message = 2131953777;
        public static final int zsign_sdk_profile_activity_option_stamp_title_message = 2131953778;
        public static final int zsign_sdk_profile_activity_sign_capture;
        public static final int zsign_sdk_profile_activity_sign_draw;
        public static final int zsign_sdk_profile_activity_sign_select;
        public static final int zsign_sdk_profile_activity_stamp_upload;
        /**
         * This value is 2131953783, five declarations after 2131953778. It is the last explicit
         * value in the list, so the step can only be checked up to here.
         */
        public static final int zsign_sdk_profile_edit_permission_denied_message = 2131953783;
        public static final int zsign_sdk_profile_permission_denied_message;
        public static final int zsign_sdk_profile_send_for_sign_permission_denied_message;
        public static final int zsign_sdk_quick_send_folder_to_add_documents_to_text;
        public static final int zsign_sdk_read_storage_permission_description;
        public static final int zsign_sdk_recipient_action_approver;
        public static final int zsign_sdk_recipient_action_approver_note;
        public static final int zsign_sdk_recipient_action_in_person_signer;
        public static final int zsign_sdk_recipient_action_in_person_signer_note;
        public static final int zsign_sdk_recipient_action_manages_recipient;
        public static final int zsign_sdk_recipient_action_manages_recipient_note;
        public static final int zsign_sdk_recipient_action_receives_a_copy;
        public static final int zsign_sdk_recipient_action_receives_a_copy_note;
        public static final int zsign_sdk_recipient_action_signer;
        public static final int zsign_sdk_recipient_action_signer_note;
        public static final int zsign_sdk_recipient_action_status_rejected;
        public static final int zsign_sdk_recipient_action_witness;
        public static final int zsign_sdk_recipient_action_witness_sign;
        public static final int zsign_sdk_recipient_action_witness_sign_note;
        public static final int zsign_sdk_recipient_already_added_note;
        public static final int zsign_sdk_recipient_details_list_add_witness_text;
        public static final int zsign_sdk_recipient_details_list_edit_witness_text;
        public static final int zsign_sdk_recipient_host_name;
        public static final int zsign_sdk_recipient_label_text;
        public static final int zsign_sdk_recipient_status_approved_text;
        public static final int zsign_sdk_recipient_status_forwarded;
        public static final int zsign_sdk_recipient_status_no_action_text;
        public static final int zsign_sdk_recipient_status_signed_text;
        public static final int zsign_sdk_recipient_status_signing_initiated;
    }
}
