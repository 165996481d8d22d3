package com.zoho.sign.sdk;

/**
 * Resource-ID holder class. Declares string resource IDs for the add-recipient, attachment,
 * authentication, checkbox and document-editor screens.
 */
public final class AppResources {

    /**
     * Every field below is a static final int set from a literal, which makes it a compile-time
     * constant. javac copies such a value into each class that reads it. Changing a number here
     * therefore reaches already-compiled callers only after they are rebuilt too.
     */
    public static final class string {
        /**
         * Entries are sorted by name and numbered in an unbroken run that starts at 2131953302 and
         * steps by one. The last entry, pay_and_finish_sign_button_text, holds 2131953541, and
         * 2131953541 - 2131953302 + 1 = 240 entries. To keep both the name order and the gap-free
         * run, an insertion has to move every later value up by one. That in turn forces a rebuild
         * of every class that read the old values.
         */
        public static final int zsign_sdk_add_recipient_bottomsheet_other_actions_title_text = 2131953302;
        public static final int zsign_sdk_add_recipient_bottomsheet_phone_number_empty_text = 2131953303;
        public static final int zsign_sdk_add_recipient_bottomsheet_phone_number_hint_text = 2131953304;
        public static final int zsign_sdk_add_recipient_bottomsheet_quick_send_host_valid_error_message = 2131953305;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_action_title_text = 2131953306;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_authentication_code_title_text = 2131953307;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_host_title_text = 2131953308;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_message_hint_text = 2131953309;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_section_email_hint = 2131953310;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_section_language_hint = 2131953311;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_section_name_hint = 2131953312;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_section_role_hint = 2131953313;
        public static final int zsign_sdk_add_recipient_bottomsheet_recipient_section_signing_order_hint = 2131953314;
        public static final int zsign_sdk_add_recipient_bottomsheet_search_country_code_hint = 2131953315;
        public static final int zsign_sdk_add_recipient_bottomsheet_select_country_code_title = 2131953316;
        public static final int zsign_sdk_add_recipient_bottomsheet_signer_email_or_role_valid_error_message = 2131953317;
        public static final int zsign_sdk_add_recipient_bottomsheet_signer_email_valid_error_message = 2131953318;
        public static final int zsign_sdk_add_recipient_bottomsheet_signer_name_error_message = 2131953319;
        public static final int zsign_sdk_add_recipient_bottomsheet_signer_name_valid_error_message = 2131953320;
        public static final int zsign_sdk_add_recipient_bottomsheet_sms = 2131953321;
        public static final int zsign_sdk_add_recipient_bottomsheet_toolbar_add_title_text = 2131953322;
        public static final int zsign_sdk_add_recipient_bottomsheet_toolbar_edit_title_text = 2131953323;
        public static final int zsign_sdk_add_recipient_bottomsheet_verification_code_hint = 2131953324;
        public static final int zsign_sdk_add_recipient_bottomsheet_whatsapp = 2131953325;
        public static final int zsign_sdk_add_recipient_btn_text = 2131953326;
        public static final int zsign_sdk_add_witness_bottomsheet_enter_valid_email_or_role_error_message = 2131953327;
        public static final int zsign_sdk_add_witness_bottomsheet_witness_email_valid_error_message = 2131953328;
        public static final int zsign_sdk_add_witness_recipient_bottomsheet_description_note = 2131953329;
        public static final int zsign_sdk_agree = 2131953330;
        public static final int zsign_sdk_app_folder_name = 2131953331;
        public static final int zsign_sdk_attachment_activity_attachment_size = 2131953332;
        public static final int zsign_sdk_attachment_activity_attachment_size_exceed_error_message = 2131953333;
        public static final int zsign_sdk_attachment_activity_title = 2131953334;
        public static final int zsign_sdk_attachment_activity_upload_attachment_hint = 2131953335;
        public static final int zsign_sdk_attachment_extra_attachments_added_error_note = 2131953336;
        public static final int zsign_sdk_attachment_fragment_no_attachments_text = 2131953337;
        public static final int zsign_sdk_attachment_number_of_attachments_allowed_for_selection_note = 2131953338;
        public static final int zsign_sdk_attachment_size_error = 2131953339;
        public static final int zsign_sdk_authentication_confirm_identity_title_text = 2131953340;
        public static final int zsign_sdk_authentication_enter_authentication_code_note_text = 2131953341;
        public static final int zsign_sdk_authentication_resend_code_button_text = 2131953342;
        public static final int zsign_sdk_authentication_resend_code_count_down_text = 2131953343;
        public static final int zsign_sdk_authentication_verify_code_button_text = 2131953344;
        public static final int zsign_sdk_automatic_reminder_title_text = 2131953345;
        public static final int zsign_sdk_bottom_sheet_mail_contact_list_no_recipient = 2131953346;
        public static final int zsign_sdk_bottom_sheet_mail_id_not_valid_message = 2131953347;
        public static final int zsign_sdk_bottom_sheet_mail_info = 2131953348;
        public static final int zsign_sdk_bottom_sheet_mail_send_button = 2131953349;
        public static final int zsign_sdk_bottom_sheet_mail_title = 2131953350;
        public static final int zsign_sdk_bottom_sheet_upload_document_options_title_text = 2131953351;
        /**
         * The singular "note" and the plural "notes" are separate entries with different values
         * (2131953352 and 2131953353). Swapping one for the other still compiles, so the mix-up
         * only shows at run time.
         */
        public static final int zsign_sdk_bottomsheet_self_sign_note = 2131953352;
        public static final int zsign_sdk_bottomsheet_self_sign_notes = 2131953353;
        public static final int zsign_sdk_bottomsheet_self_sign_text = 2131953354;
        public static final int zsign_sdk_bottomsheet_send_doc_options_title = 2131953355;
        /**
         * As with self_sign above, note and notes here are two distinct IDs one apart, and the
         * compiler cannot tell them apart by type.
         */
        public static final int zsign_sdk_bottomsheet_send_for_sign_note = 2131953356;
        public static final int zsign_sdk_bottomsheet_send_for_sign_notes = 2131953357;
        public static final int zsign_sdk_bottomsheet_send_for_sign_text = 2131953358;
        public static final int zsign_sdk_bottomsheet_upload_document_options_crm_attachment_text = 2131953359;
        public static final int zsign_sdk_bottomsheet_upload_document_options_crm_template_text = 2131953360;
        public static final int zsign_sdk_bottomsheet_upload_document_options_file_text = 2131953361;
        public static final int zsign_sdk_bottomsheet_upload_document_options_image_text = 2131953362;
        public static final int zsign_sdk_bottomsheet_upload_document_options_mail_merge_text = 2131953363;
        public static final int zsign_sdk_bottomsheet_upload_document_options_scan_text = 2131953364;
        public static final int zsign_sdk_cancel = 2131953365;
        public static final int zsign_sdk_cfr_part_11_error_message = 2131953366;
        public static final int zsign_sdk_checkbox_group_same_subfield_name_error_text = 2131953367;
        public static final int zsign_sdk_checkbox_group_validation_atleast_select_error_text = 2131953368;
        /**
         * The count, maximum and minimum hint texts each sit next to differently named error
         * texts. Alphabetical order interleaves them, so neighbouring values do not pair a hint
         * with its error.
         */
        public static final int zsign_sdk_checkbox_group_validation_count_error_text = 2131953369;
        public static final int zsign_sdk_checkbox_group_validation_count_hint_text = 2131953370;
        public static final int zsign_sdk_checkbox_group_validation_empty_error_text = 2131953371;
        public static final int zsign_sdk_checkbox_group_validation_exact_select_error_text = 2131953372;
        public static final int zsign_sdk_checkbox_group_validation_maximum_hint_text = 2131953373;
        public static final int zsign_sdk_checkbox_group_validation_maximum_select_error_text = 2131953374;
        public static final int zsign_sdk_checkbox_group_validation_minimum_hint_text = 2131953375;
        public static final int zsign_sdk_checkbox_group_validation_range_select_error_text = 2131953376;
        public static final int zsign_sdk_checkbox_group_validation_select_title_text = 2131953377;
        /**
         * The four validation type names sort as at_least, at_most, exactly, range, so their
         * values run 2131953378 to 2131953381 in that order. Finding a type by its offset from the
         * first value depends on this order and on no name sorting in between.
         */
        public static final int zsign_sdk_checkbox_group_validation_type_at_least = 2131953378;
        public static final int zsign_sdk_checkbox_group_validation_type_at_most = 2131953379;
        public static final int zsign_sdk_checkbox_group_validation_type_exactly = 2131953380;
        public static final int zsign_sdk_checkbox_group_validation_type_range = 2131953381;
        public static final int zsign_sdk_common_camera_permission_rationale_prompt = 2131953382;
        public static final int zsign_sdk_common_circle = 2131953383;
        public static final int zsign_sdk_common_copy = 2131953384;
        public static final int zsign_sdk_common_copy_clipboard = 2131953385;
        public static final int zsign_sdk_common_done = 2131953386;
        public static final int zsign_sdk_common_in_person_email_hint = 2131953387;
        public static final int zsign_sdk_common_in_person_name_hint = 2131953388;
        public static final int zsign_sdk_common_information_bottom_sheet_title = 2131953389;
        public static final int zsign_sdk_common_initial = 2131953390;
        public static final int zsign_sdk_common_invalid_input = 2131953391;
        /**
         * The general logout message and the message for one specific account are separate entries
         * one apart, 2131953392 and 2131953393.
         */
        public static final int zsign_sdk_common_logout_message = 2131953392;
        public static final int zsign_sdk_common_logout_specific_account_message = 2131953393;
        public static final int zsign_sdk_common_message_text = 2131953394;
        public static final int zsign_sdk_common_no_camera_hardware_prompt = 2131953395;
        public static final int zsign_sdk_common_no_result_avail = 2131953396;
        public static final int zsign_sdk_common_okay = 2131953397;
        public static final int zsign_sdk_common_pdf = 2131953398;
        public static final int zsign_sdk_common_print = 2131953399;
        public static final int zsign_sdk_common_profile_permission_denied_common_message = 2131953400;
        public static final int zsign_sdk_common_search_text = 2131953401;
        public static final int zsign_sdk_common_signature = 2131953402;
        public static final int zsign_sdk_common_square = 2131953403;
        public static final int zsign_sdk_common_tap_to_retry_text = 2131953404;
        public static final int zsign_sdk_completed_manager_session_message = 2131953405;
        public static final int zsign_sdk_confirm = 2131953406;
        public static final int zsign_sdk_content_description_common_more_options_menu_text = 2131953407;
        public static final int zsign_sdk_content_description_common_navigate_back = 2131953408;
        public static final int zsign_sdk_content_description_common_selection_indicator_text = 2131953409;
        /**
         * The eight font colour labels are ordered by colour name (black, blue, green, maroon,
         * purple, red, white, yellow), not by any palette order. A palette index therefore needs
         * its own mapping to these values, and adding a colour re-sorts the run.
         */
        public static final int zsign_sdk_content_description_edit_fields_font_color_black = 2131953410;
        public static final int zsign_sdk_content_description_edit_fields_font_color_blue = 2131953411;
        public static final int zsign_sdk_content_description_edit_fields_font_color_green = 2131953412;
        public static final int zsign_sdk_content_description_edit_fields_font_color_maroon = 2131953413;
        public static final int zsign_sdk_content_description_edit_fields_font_color_purple = 2131953414;
        public static final int zsign_sdk_content_description_edit_fields_font_color_red = 2131953415;
        public static final int zsign_sdk_content_description_edit_fields_font_color_white = 2131953416;
        public static final int zsign_sdk_content_description_edit_fields_font_color_yellow = 2131953417;
        public static final int zsign_sdk_content_description_editor_resize_field = 2131953418;
        /**
         * The ink and font labels for the font picker are interleaved by name: black ink, blue
         * ink, then a font, then green ink. Inks and fonts do not form two contiguous blocks of
         * values.
         */
        public static final int zsign_sdk_content_description_font_picker_fragment_black_ink = 2131953419;
        public static final int zsign_sdk_content_description_font_picker_fragment_blue_ink = 2131953420;
        public static final int zsign_sdk_content_description_font_picker_fragment_fancy_signature_font = 2131953421;
        public static final int zsign_sdk_content_description_font_picker_fragment_green_ink = 2131953422;
        public static final int zsign_sdk_content_description_font_picker_fragment_pretty_pen_regular_font = 2131953423;
        public static final int zsign_sdk_content_description_font_picker_fragment_red_ink = 2131953424;
        public static final int zsign_sdk_content_description_font_picker_fragment_sweetly_broken_font = 2131953425;
        public static final int zsign_sdk_content_description_kba_fragment_next_question_btn = 2131953426;
        public static final int zsign_sdk_content_description_kba_fragment_previous_question_btn = 2131953427;
        /**
         * The six digit labels are sorted by name, not by position. Their values therefore run
         * fifth (2131953428), first (2131953429), fourth, second, sixth, third (2131953433). Code
         * that picks a label by digit index cannot add the index to the first digit's value. Digit
         * 2 would land on the fourth digit's label, 2131953430.
         */
        public static final int zsign_sdk_content_description_otp_fragment_fifth_digit_for_password = 2131953428;
        public static final int zsign_sdk_content_description_otp_fragment_first_digit_for_password = 2131953429;
        public static final int zsign_sdk_content_description_otp_fragment_fourth_digit_for_password = 2131953430;
        public static final int zsign_sdk_content_description_otp_fragment_second_digit_for_password = 2131953431;
        public static final int zsign_sdk_content_description_otp_fragment_sixth_digit_for_password = 2131953432;
        public static final int zsign_sdk_content_description_otp_fragment_third_digit_for_password = 2131953433;
        /**
         * remove_as_default_value sorts before set_as_default_value, so the "remove" label has the
         * lower value (2131953434) even though it reads as the opposite action.
         */
        public static final int zsign_sdk_content_description_remove_as_default_value = 2131953434;
        public static final int zsign_sdk_content_description_set_as_default_value = 2131953435;
        public static final int zsign_sdk_content_description_settings_mail_id_of_user = 2131953436;
        public static final int zsign_sdk_content_description_settings_name_of_user = 2131953437;
        public static final int zsign_sdk_content_description_settings_profile_picture_of_user = 2131953438;
        /**
         * correct_document, correction_document and creator_activity entries are spread across
         * different runs because of how their prefixes sort. Related correction texts are not
         * adjacent.
         */
        public static final int zsign_sdk_correct_document_menu_title = 2131953439;
        public static final int zsign_sdk_correct_document_saved_message = 2131953440;
        public static final int zsign_sdk_correction_document_correct_and_save_text = 2131953441;
        public static final int zsign_sdk_correction_document_redirection_dialog_correct_fields_button = 2131953442;
        public static final int zsign_sdk_correction_document_redirection_done_dialog_message = 2131953443;
        public static final int zsign_sdk_create_activity_adding_progress_message = 2131953444;
        public static final int zsign_sdk_create_activity_additional_details_title = 2131953445;
        public static final int zsign_sdk_create_activity_auth_code_mandatory_error_message = 2131953446;
        public static final int zsign_sdk_create_activity_automatic_reminders_note = 2131953447;
        public static final int zsign_sdk_create_activity_folder_name_hint = 2131953448;
        /**
         * Several duplicate-entry messages exist for different cases: manage_recipient role
         * duplicate here, uploading_recipient duplicate and role duplicate below, and the
         * creator_activity duplicate-entry messages. Each is its own ID, and choosing the wrong
         * one still compiles.
         */
        public static final int zsign_sdk_create_activity_manage_recipient_role_duplicate_error_message = 2131953449;
        public static final int zsign_sdk_create_activity_manage_recipient_sub_recipient_details_empty_error_message = 2131953450;
        public static final int zsign_sdk_create_activity_no_recipient_error_message = 2131953451;
        public static final int zsign_sdk_create_activity_no_witness_error_message = 2131953452;
        public static final int zsign_sdk_create_activity_recipient_removal_after_manages_recipient_reviewed_error_message = 2131953453;
        public static final int zsign_sdk_create_activity_type_name_hint = 2131953454;
        public static final int zsign_sdk_create_activity_uploading_recipient_duplicate_error_message = 2131953455;
        public static final int zsign_sdk_create_activity_uploading_recipient_role_duplicate_error_message = 2131953456;
        public static final int zsign_sdk_create_activity_uploading_recipient_sign_error_message = 2131953457;
        public static final int zsign_sdk_create_activity_uploading_recipient_sign_signer_error_message = 2131953458;
        public static final int zsign_sdk_create_activity_uploading_recipient_signing_order_error_message = 2131953459;
        public static final int zsign_sdk_create_activity_witness_removal_after_witness_signer_signed_error_message = 2131953460;
        public static final int zsign_sdk_creator_activity_correction_add_signer_fields_redirection_message = 2131953461;
        public static final int zsign_sdk_creator_activity_duplicate_manages_recipient_and_recipient_entry_found_message = 2131953462;
        public static final int zsign_sdk_creator_activity_duplicate_signer_and_witness_entry_found_message = 2131953463;
        public static final int zsign_sdk_creator_activity_recipient_already_added_note = 2131953464;
        public static final int zsign_sdk_creator_activity_witness_already_added_note = 2131953465;
        public static final int zsign_sdk_creator_activity_witness_removed_text = 2131953466;
        public static final int zsign_sdk_credential_crop_fragment_title = 2131953467;
        public static final int zsign_sdk_credential_font_picker_fragment_title = 2131953468;
        public static final int zsign_sdk_credential_wizard_bottom_sheet_title = 2131953469;
        public static final int zsign_sdk_date_and_time_text = 2131953470;
        public static final int zsign_sdk_delete_file = 2131953471;
        public static final int zsign_sdk_deleted_signer_group_and_recipient_count = 2131953472;
        public static final int zsign_sdk_deleted_signer_group_message = 2131953473;
        public static final int zsign_sdk_deleted_signer_group_validation_error = 2131953474;
        public static final int zsign_sdk_deleting_document_dialog_message = 2131953475;
        public static final int zsign_sdk_delivery_mode_email_whatsapp = 2131953476;
        public static final int zsign_sdk_delivery_mode_email_whatsapp_note = 2131953477;
        public static final int zsign_sdk_description_hint = 2131953478;
        public static final int zsign_sdk_doc_scanner_activity_detecting_edges_message = 2131953479;
        public static final int zsign_sdk_doc_scanner_filter_menu_black_and_white = 2131953480;
        public static final int zsign_sdk_doc_scanner_filter_menu_magic_color = 2131953481;
        public static final int zsign_sdk_doc_scanner_filter_menu_none = 2131953482;
        public static final int zsign_sdk_doc_scanner_filter_menu_text_smoother = 2131953483;
        /**
         * document_count sorts before all document_editor_activity entries because the bare word
         * "document" is a prefix of "document_editor".
         */
        public static final int zsign_sdk_document_count = 2131953484;
        public static final int zsign_sdk_document_editor_activity_aadhar_signing_confirmation_message = 2131953485;
        public static final int zsign_sdk_document_editor_activity_accept_document_btn_text = 2131953486;
        public static final int zsign_sdk_document_editor_activity_accept_document_text = 2131953487;
        public static final int zsign_sdk_document_editor_activity_accepting_document_progress_message = 2131953488;
        public static final int zsign_sdk_document_editor_activity_already_physically_signed_message = 2131953489;
        public static final int zsign_sdk_document_editor_activity_already_signed_by_all_parties = 2131953490;
        public static final int zsign_sdk_document_editor_activity_already_signed_recipient = 2131953491;
        public static final int zsign_sdk_document_editor_activity_app_not_available_message = 2131953492;
        public static final int zsign_sdk_document_editor_activity_approve_btn_text = 2131953493;
        public static final int zsign_sdk_document_editor_activity_approve_sign_button_text = 2131953494;
        public static final int zsign_sdk_document_editor_activity_approved_already_message = 2131953495;
        public static final int zsign_sdk_document_editor_activity_approving_document_progress_message = 2131953496;
        public static final int zsign_sdk_document_editor_activity_ask_someone_to_approve_menu = 2131953497;
        public static final int zsign_sdk_document_editor_activity_assign_document_title_text = 2131953498;
        public static final int zsign_sdk_document_editor_activity_assign_menu = 2131953499;
        public static final int zsign_sdk_document_editor_activity_at_least_one_field_message = 2131953500;
        public static final int zsign_sdk_document_editor_activity_auto_fill_and_sign_menu = 2131953501;
        /**
         * The checkbox field-name entry and its empty-values message sit together, but the
         * empty-values message without a field name is spelled differently and follows them at
         * 2131953504.
         */
        public static final int zsign_sdk_document_editor_activity_checkbox_field_name = 2131953502;
        public static final int zsign_sdk_document_editor_activity_checkbox_values_empty_message_with_field_name = 2131953503;
        public static final int zsign_sdk_document_editor_activity_checkout_values_empty_message = 2131953504;
        public static final int zsign_sdk_document_editor_activity_continue_signing_text = 2131953505;
        public static final int zsign_sdk_document_editor_activity_decline_button_text = 2131953506;
        public static final int zsign_sdk_document_editor_activity_decline_menu = 2131953507;
        public static final int zsign_sdk_document_editor_activity_decline_progress_message = 2131953508;
        public static final int zsign_sdk_document_editor_activity_do_not_approve_menu = 2131953509;
        public static final int zsign_sdk_document_editor_activity_document_summary_menu = 2131953510;
        public static final int zsign_sdk_document_editor_activity_download_completed_document_progress_message = 2131953511;
        public static final int zsign_sdk_document_editor_activity_downloading_more_document_progress_message = 2131953512;
        public static final int zsign_sdk_document_editor_activity_downloading_progress_message = 2131953513;
        public static final int zsign_sdk_document_editor_activity_draft_conformation_header_text = 2131953514;
        public static final int zsign_sdk_document_editor_activity_draft_save_changes_message = 2131953515;
        public static final int zsign_sdk_document_editor_activity_draft_send_message = 2131953516;
        /**
         * The dropdown empty-value entries come in three forms: read-only, plain and with a field
         * name. These are separate IDs in name order (2131953517 to 2131953519), followed by the
         * field hint at 2131953520.
         */
        public static final int zsign_sdk_document_editor_activity_dropdown_read_only_values_empty_message = 2131953517;
        public static final int zsign_sdk_document_editor_activity_dropdown_values_empty_message = 2131953518;
        public static final int zsign_sdk_document_editor_activity_dropdown_values_empty_message_with_field_name = 2131953519;
        public static final int zsign_sdk_document_editor_activity_dropdown_values_field_hint_message = 2131953520;
        public static final int zsign_sdk_document_editor_activity_edit_fields_list_header_fields_count = 2131953521;
        public static final int zsign_sdk_document_editor_activity_edit_fields_list_item_page_no_text = 2131953522;
        public static final int zsign_sdk_document_editor_activity_edit_fields_list_title = 2131953523;
        public static final int zsign_sdk_document_editor_activity_emudhra_signing_confirmation_message = 2131953524;
        public static final int zsign_sdk_document_editor_activity_finish_sign_button_text = 2131953525;
        public static final int zsign_sdk_document_editor_activity_forward_progress_message = 2131953526;
        public static final int zsign_sdk_document_editor_activity_in_progress_already_sent_message = 2131953527;
        public static final int zsign_sdk_document_editor_activity_infocert_configure_setting_message = 2131953528;
        public static final int zsign_sdk_document_editor_activity_infocert_pin_not_configure_setting_message = 2131953529;
        public static final int zsign_sdk_document_editor_activity_input_field_title = 2131953530;
        public static final int zsign_sdk_document_editor_activity_intended_signer_message = 2131953531;
        public static final int zsign_sdk_document_editor_activity_mail_progress_message = 2131953532;
        /**
         * The no-field-empty message has a plain form and a with_field_name form one value apart.
         * Callers that have a field name to show use the second.
         */
        public static final int zsign_sdk_document_editor_activity_no_field_empty_message = 2131953533;
        public static final int zsign_sdk_document_editor_activity_no_field_empty_message_with_field_name = 2131953534;
        public static final int zsign_sdk_document_editor_activity_no_recipient_found_message = 2131953535;
        public static final int zsign_sdk_document_editor_activity_offline_failure_msg = 2131953536;
        public static final int zsign_sdk_document_editor_activity_offline_menu = 2131953537;
        public static final int zsign_sdk_document_editor_activity_offline_success_msg = 2131953538;
        public static final int zsign_sdk_document_editor_activity_page_number_text = 2131953539;
        /**
         * The two payment button texts are the last entries in this run. Any new name sorting
         * after "pay_and_finish" would take 2131953542.
         */
        public static final int zsign_sdk_document_editor_activity_pay_and_esign_via_button_text = 2131953540;
        public static final int zsign_sdk_document_editor_activity_pay_and_finish_sign_button_text = 2131953541;
    }
}
