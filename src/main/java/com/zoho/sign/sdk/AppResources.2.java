package com.zoho.sign.sdk;

/**
 * Final holder class for integer resource constants, grouped into nested classes by kind. It only
 * ever holds values; no behaviour lives here.
 */
public final class AppResources {

    /**
     * Each field is a static final int with a literal initializer, so it is a compile-time
     * constant. Java copies its value into every class that reads it. Changing a value here
     * therefore has no effect on already-compiled callers until they are recompiled too.
     */
    public static final class drawable {
        /**
         * All values in this group share the upper half 0x7f08. They rise as the names go up in
         * plain character order. For example, ic_action_approver is 0x7f0801a1 and ic_approver,
         * which sorts later, is 0x7f0801c0. Keep a new entry in its sorted place with a value
         * between its neighbours so this ordering still holds.
         */
        public static final int aadhaar_logo = 0x7f08003a;
        public static final int bg_font_item = 0x7f0800b3;
        public static final int bg_selectable_item = 0x7f0800b5;
        public static final int capsule_bg = 0x7f0800d4;
        public static final int circular_stroke_with_ripple_effect = 0x7f0800e4;
        public static final int credential_card_ripple_selectable_item_borderless = 0x7f080104;
        public static final int cursor = 0x7f080109;
        public static final int divider = 0x7f080118;
        public static final int divider_for_acknowledgement_activity = 0x7f080119;
        public static final int dot = 0x7f08011d;
        public static final int emudra_logo = 0x7f080129;
        public static final int field_ripple_bg = 0x7f080184;
        public static final int font_style_toggle_button_bg_selector = 0x7f080194;
        public static final int ic_action_approver = 0x7f0801a1;
        public static final int ic_action_in_person = 0x7f0801aa;
        public static final int ic_action_manages_recipient = 0x7f0801ab;
        public static final int ic_action_receives_a_copy = 0x7f0801b1;
        public static final int ic_action_signer = 0x7f0801b6;
        public static final int ic_action_witness_sign = 0x7f0801b9;
        public static final int ic_approver = 0x7f0801c0;
        public static final int ic_assign_to_some = 0x7f0801c5;
        public static final int ic_camera = 0x7f0801d3;
        public static final int ic_center_color_gradient = 0x7f0801d7;
        public static final int ic_circle_img_bg = 0x7f0801dc;
        public static final int ic_color_gradient = 0x7f0801e4;
        public static final int ic_completion_certificate = 0x7f0801e5;
        public static final int ic_crayon = 0x7f0801ea;
        public static final int ic_custom_validation = 0x7f0801ef;
        public static final int ic_dashboard_in_progress = 0x7f0801f2;
        public static final int ic_details_download = 0x7f08020a;
        public static final int ic_details_email = 0x7f08020b;
        public static final int ic_details_folder = 0x7f08020c;
        public static final int ic_details_no_of_pages = 0x7f08020d;
        public static final int ic_doc = 0x7f08020e;
        public static final int ic_email = 0x7f080217;
        public static final int ic_empty_flag = 0x7f080218;
        public static final int ic_font_selector = 0x7f080227;
        public static final int ic_forever = 0x7f080228;
        public static final int ic_gear = 0x7f08022c;
        public static final int ic_google = 0x7f08022d;
        public static final int ic_in_person = 0x7f080235;
        public static final int ic_letters = 0x7f080240;
        public static final int ic_month = 0x7f080253;
        public static final int ic_more_upload_doc = 0x7f080254;
        public static final int ic_move_next_arrow = 0x7f080257;
        public static final int ic_move_previous_arrow = 0x7f080258;
        public static final int ic_next_month = 0x7f08025e;
        public static final int ic_numbers = 0x7f080261;
        public static final int ic_plus = 0x7f08026f;
        public static final int ic_privacy_policy = 0x7f080272;
        public static final int ic_recipient_drag = 0x7f080273;
        public static final int ic_recipient_edit = 0x7f080274;
        public static final int ic_recipient_empty = 0x7f080275;
        public static final int ic_recipient_mail = 0x7f080276;
        public static final int ic_recipient_name = 0x7f080277;
        public static final int ic_recipient_phone_number = 0x7f080278;
        public static final int ic_recipient_private_note = 0x7f080279;
        public static final int ic_recipient_role = 0x7f08027a;
        public static final int ic_recipient_security = 0x7f08027b;
        public static final int ic_request_tag = 0x7f08027e;
        public static final int ic_sdk_home_date = 0x7f080281;
        public static final int ic_select_tick = 0x7f080285;
        public static final int ic_self_sign = 0x7f080286;
        public static final int ic_send_for_others = 0x7f080287;
        public static final int ic_settings_filled = 0x7f080290;
        public static final int ic_sign_sdk_contact_circle = 0x7f0802b1;
        public static final int ic_sign_sdk_info = 0x7f0802b2;
        public static final int ic_sign_sdk_upload_delete = 0x7f0802b3;
        public static final int ic_sign_sdk_upload_signed_doc = 0x7f0802b4;
        public static final int ic_signer_group = 0x7f0802b5;
        public static final int ic_star_menu = 0x7f0802b7;
        public static final int ic_upload = 0x7f0802bf;
        public static final int ic_upload_doc_progress_bg = 0x7f0802c0;
        public static final int ic_validation_none = 0x7f0802c1;
        public static final int ic_validation_sms = 0x7f0802c2;
        public static final int ic_validation_whatsapp = 0x7f0802c3;
        public static final int ic_verify_email = 0x7f0802f7;
        public static final int ic_week = 0x7f0802f9;
        public static final int ic_zs_sdk_calender = 0x7f0802fb;
        public static final int ic_zs_sdk_create_org = 0x7f0802fc;
        public static final int ic_zs_sdk_doc_access_denied = 0x7f0802fd;
        public static final int ic_zs_sdk_docs = 0x7f0802fe;
        public static final int ic_zs_sdk_document_replace = 0x7f0802ff;
        public static final int ic_zs_sdk_fields = 0x7f080300;
        public static final int ic_zs_sdk_lock = 0x7f080301;
        public static final int ic_zs_sdk_org = 0x7f080302;
        public static final int ic_zs_sdk_outlined_circle_img_bg = 0x7f080303;
        public static final int ic_zs_sdk_private_message = 0x7f080304;
        public static final int ic_zs_sdk_sender = 0x7f080305;
        public static final int ic_zs_sdk_sign_form_qr = 0x7f080306;
        public static final int ic_zs_sdk_sign_form_scan = 0x7f080307;
        public static final int ic_zs_sdk_stop_watch = 0x7f080308;
        /**
         * This name sorts after every ic_ name because '_' (0x5F) comes before 'o' (0x6F). That is
         * why it sits here rather than beside ic_camera and the other ic_ entries.
         */
        public static final int icon_selectable_item_bg = 0x7f080332;
        public static final int infocert_logo = 0x7f080337;
        public static final int outlined_capsule_bg = 0x7f0803d0;
        public static final int profile_pic_def = 0x7f0803fb;
        public static final int rectangle_bg = 0x7f080407;
        public static final int ripple_selectable_item = 0x7f08040f;
        public static final int ripple_selectable_item_borderless = 0x7f080410;
        public static final int sample = 0x7f08041d;
        public static final int selected_font_style_bg = 0x7f080424;
        public static final int sign_sdk_bg_circle = 0x7f080438;
        public static final int sign_sdk_bottom_sheet_rounded_corner = 0x7f080439;
        public static final int sign_sdk_doc_close_icon = 0x7f08043a;
        public static final int sign_sdk_doc_more_icon = 0x7f08043b;
        public static final int sign_sdk_dotted_line = 0x7f08043c;
        public static final int sign_sdk_drawing_pad_color_circle = 0x7f08043d;
        public static final int sign_sdk_edit_pop_up_down_arrow = 0x7f08043e;
        public static final int sign_sdk_editor_popup_bg = 0x7f08043f;
        public static final int sign_sdk_ic_add = 0x7f080440;
        public static final int sign_sdk_ic_add_color = 0x7f080441;
        public static final int sign_sdk_ic_add_doc = 0x7f080442;
        public static final int sign_sdk_ic_add_folder = 0x7f080443;
        public static final int sign_sdk_ic_add_scan = 0x7f080444;
        public static final int sign_sdk_ic_attachment = 0x7f080445;
        public static final int sign_sdk_ic_attachment_editor = 0x7f080446;
        public static final int sign_sdk_ic_authentication_lock = 0x7f080447;
        public static final int sign_sdk_ic_back = 0x7f080448;
        public static final int sign_sdk_ic_capture = 0x7f080449;
        public static final int sign_sdk_ic_check_box = 0x7f08044a;
        public static final int sign_sdk_ic_checkbox_editor = 0x7f08044b;
        public static final int sign_sdk_ic_checkbox_template = 0x7f08044c;
        public static final int sign_sdk_ic_company = 0x7f08044d;
        public static final int sign_sdk_ic_copy = 0x7f08044e;
        public static final int sign_sdk_ic_crm_attachment = 0x7f08044f;
        public static final int sign_sdk_ic_cross = 0x7f080450;
        public static final int sign_sdk_ic_date = 0x7f080451;
        public static final int sign_sdk_ic_delete = 0x7f080452;
        public static final int sign_sdk_ic_doc_attachment = 0x7f080453;
        public static final int sign_sdk_ic_draw_icon = 0x7f080454;
        public static final int sign_sdk_ic_drop_down = 0x7f080455;
        public static final int sign_sdk_ic_dropdown_widget = 0x7f080456;
        public static final int sign_sdk_ic_edit = 0x7f080457;
        public static final int sign_sdk_ic_email = 0x7f080458;
        public static final int sign_sdk_ic_error_authentication_lock = 0x7f080459;
        public static final int sign_sdk_ic_fab_add = 0x7f08045a;
        public static final int sign_sdk_ic_folder = 0x7f08045b;
        public static final int sign_sdk_ic_full_name = 0x7f08045c;
        public static final int sign_sdk_ic_image = 0x7f08045d;
        public static final int sign_sdk_ic_image_bg = 0x7f08045e;
        public static final int sign_sdk_ic_initial = 0x7f08045f;
        public static final int sign_sdk_ic_job = 0x7f080460;
        public static final int sign_sdk_ic_lock_upload = 0x7f080461;
        public static final int sign_sdk_ic_mail = 0x7f080462;
        public static final int sign_sdk_ic_mail_merge = 0x7f080463;
        public static final int sign_sdk_ic_message_upload = 0x7f080464;
        public static final int sign_sdk_ic_more = 0x7f080465;
        public static final int sign_sdk_ic_next = 0x7f080466;
        public static final int sign_sdk_ic_no_attachment = 0x7f080467;
        public static final int sign_sdk_ic_no_data_available = 0x7f080468;
        public static final int sign_sdk_ic_payment = 0x7f080469;
        public static final int sign_sdk_ic_pdf_attachment = 0x7f08046a;
        public static final int sign_sdk_ic_png_attachment = 0x7f08046b;
        public static final int sign_sdk_ic_previous = 0x7f08046c;
        public static final int sign_sdk_ic_primary_colored_image_bg = 0x7f08046d;
        public static final int sign_sdk_ic_profile = 0x7f08046e;
        public static final int sign_sdk_ic_profile_clock = 0x7f08046f;
        public static final int sign_sdk_ic_radio_button = 0x7f080470;
        public static final int sign_sdk_ic_radio_button_selected = 0x7f080471;
        public static final int sign_sdk_ic_radio_button_unselected = 0x7f080472;
        public static final int sign_sdk_ic_rearrange = 0x7f080473;
        public static final int sign_sdk_ic_resize = 0x7f080474;
        public static final int sign_sdk_ic_restore = 0x7f080475;
        public static final int sign_sdk_ic_rotate_scan = 0x7f080476;
        public static final int sign_sdk_ic_search = 0x7f080477;
        public static final int sign_sdk_ic_search_empty_state = 0x7f080478;
        public static final int sign_sdk_ic_select = 0x7f080479;
        public static final int sign_sdk_ic_self_sign = 0x7f08047a;
        public static final int sign_sdk_ic_send_for_sign = 0x7f08047b;
        public static final int sign_sdk_ic_sign_date = 0x7f08047c;
        public static final int sign_sdk_ic_signature = 0x7f08047d;
        public static final int sign_sdk_ic_square_crop = 0x7f08047e;
        public static final int sign_sdk_ic_stamp = 0x7f08047f;
        public static final int sign_sdk_ic_template = 0x7f080480;
        public static final int sign_sdk_ic_text = 0x7f080481;
        public static final int sign_sdk_ic_tick = 0x7f080482;
        public static final int sign_sdk_ic_uncheckbox_editor = 0x7f080483;
        public static final int sign_sdk_ic_uncheckbox_template = 0x7f080484;
        public static final int sign_sdk_ic_upload = 0x7f080485;
        public static final int sign_sdk_ic_upload_capture = 0x7f080486;
        public static final int sign_sdk_ic_upload_doc = 0x7f080487;
        public static final int sign_sdk_ic_upload_file = 0x7f080488;
        public static final int sign_sdk_ic_upload_image = 0x7f080489;
        public static final int sign_sdk_ic_video_attachment = 0x7f08048a;
        public static final int sign_sdk_outline_circle = 0x7f08048b;
        public static final int sign_sdk_owner_rect_enabled_dotted_box = 0x7f08048c;
        public static final int sign_sdk_pop_up_down_arrow = 0x7f08048d;
        public static final int sign_sdk_profile_circle = 0x7f08048e;
        public static final int sign_sdk_rect_disabled_dotted_box = 0x7f08048f;
        public static final int sign_sdk_rect_enabled_4_radius_dotted_box = 0x7f080490;
        public static final int sign_sdk_rect_enabled_dotted_box = 0x7f080491;
        public static final int sign_sdk_rect_enabled_mandatory_4_radius_dotted_box = 0x7f080492;
        public static final int sign_sdk_rect_enabled_mandatory_dotted_box = 0x7f080493;
        public static final int sign_sdk_rectangular_box_bg = 0x7f080494;
        public static final int sign_sdk_rectangular_shadow_bg = 0x7f080495;
        public static final int sign_sdk_search_bar_bg = 0x7f080496;
        public static final int sign_sdk_secondary_bg_selectable = 0x7f080497;
        public static final int sign_sdk_selector_checkbox_button_color = 0x7f080498;
        public static final int sign_sdk_selector_disable_button_color = 0x7f080499;
        public static final int sign_sdk_text_input_layout_bg = 0x7f08049a;
        public static final int sign_sdk_toolbar_shadow = 0x7f08049b;
        public static final int sign_sdk_transparent_bg_selectable = 0x7f08049c;
        public static final int sign_sdk_upload_image_bg = 0x7f08049d;
        public static final int toast_bg = 0x7f0804c2;
        public static final int unselected_font_style_bg = 0x7f0804e4;
        public static final int widget_app_icon_bg = 0x7f0804f7;
        /**
         * zoho_logo is 0x7f0804fa. It sits before the zs_ entries because 'o' sorts before 's',
         * keeping the ascending order intact.
         */
        public static final int zoho_logo = 0x7f0804fa;
        public static final int zs_image_view_full_rounded_corner_bg = 0x7f0804fd;
        public static final int zs_image_view_rounded_corner_bg = 0x7f0804fe;
        /**
         * From here the zs_sdk_ entries are sorted on their own suffixes: down_arrow before ic_,
         * and ic_ before indeterminate_, indeterminate_ before no_, and so on. Their values keep
         * rising by one, from 0x7f0804ff to 0x7f08051e.
         */
        public static final int zs_sdk_down_arrow = 0x7f0804ff;
        public static final int zs_sdk_ic_add_document = 0x7f080500;
        public static final int zs_sdk_ic_auto_fill_and_sign = 0x7f080501;
        public static final int zs_sdk_ic_checkbox_group = 0x7f080502;
        public static final int zs_sdk_ic_chevron_right = 0x7f080503;
        public static final int zs_sdk_ic_document_info = 0x7f080504;
        public static final int zs_sdk_ic_document_type = 0x7f080505;
        public static final int zs_sdk_ic_download = 0x7f080506;
        public static final int zs_sdk_ic_edit_as_new = 0x7f080507;
        public static final int zs_sdk_ic_file = 0x7f080508;
        public static final int zs_sdk_ic_formula = 0x7f080509;
        public static final int zs_sdk_ic_fortnight = 0x7f08050a;
        public static final int zs_sdk_ic_kba = 0x7f08050b;
        public static final int zs_sdk_ic_offline_otp = 0x7f08050c;
        public static final int zs_sdk_ic_pending = 0x7f08050d;
        public static final int zs_sdk_ic_photo = 0x7f08050e;
        public static final int zs_sdk_ic_print = 0x7f08050f;
        public static final int zs_sdk_ic_print_and_physically_sign = 0x7f080510;
        public static final int zs_sdk_ic_reschedule = 0x7f080511;
        public static final int zs_sdk_ic_scan = 0x7f080512;
        public static final int zs_sdk_ic_stop_schedule = 0x7f080513;
        public static final int zs_sdk_ic_sub_action_arrow = 0x7f080514;
        public static final int zs_sdk_ic_upload_cancel = 0x7f080515;
        public static final int zs_sdk_ic_upload_doc = 0x7f080516;
        public static final int zs_sdk_ic_upload_doc_retry = 0x7f080517;
        public static final int zs_sdk_ic_upload_more = 0x7f080518;
        public static final int zs_sdk_indeterminate_progress_indicator_bg = 0x7f080519;
        public static final int zs_sdk_no_search_result_image = 0x7f08051a;
        public static final int zs_sdk_note_to_all = 0x7f08051b;
        public static final int zs_sdk_place_holder = 0x7f08051c;
        public static final int zs_sdk_progress_indicator_bg = 0x7f08051d;
        public static final int zs_sdk_upload_doc_count_bg = 0x7f08051e;

        /**
         * A private constructor means this group can never be instantiated. Its members are
         * reached only through the class name, as drawable.sample.
         */
        private drawable() {}
    }

    /**
     * Constants in this group identify views and menu entries. The ones given a value use the
     * upper half 0x7f0a, so they never collide with any value in drawable, which all start 0x7f08.
     */
    public static final class ViewIds {
        public static final int action_attachment_menu;
        public static final int action_download_menu;
        public static final int action_edit_tV;
        public static final int action_fields_menu;
        public static final int action_mail_menu;
        public static final int action_more_menu;
        public static final int action_next_menu;
        public static final int action_previous_menu;
        public static final int action_print_menu;
        public static final int action_txt_layout;
        public static final int action_type_image_container;
        public static final int action_type_image_view;
        public static final int action_type_name;
        public static final int addRecipientBtn;
        public static final int add_document_card;
        /**
         * The literal initializer makes this a constant variable. Like any compile-time constant
         * it can be used as a switch case label and is inlined into callers, so changing it
         * requires recompiling the classes that use it.
         */
        public static final int add_document_container = 0x7f0a00bd;
        public static final int add_me_btn;
        public static final int add_recipient_btn;
        public static final int add_recipient_group;
        public static final int add_recipient_scroller_view;
        public static final int additional_detail_scroll_view;
        public static final int additional_details_layout;
        public static final int address_input;
        public static final int address_input_layout;
        public static final int agree_and_upload_btn;
        public static final int aksSomeToApproveMenu;
        public static final int already_verified_text_btn;
        public static final int amount_edit_field_layout;
        public static final int amount_edit_text;
        public static final int app_logo;
        public static final int assign_button;
        public static final int assign_document_nsv;
        public static final int assign_document_title;
        public static final int assign_reason;
        public static final int assign_reason_container;
        public static final int assign_recipient_mail;
        public static final int assign_recipient_mail_container;
        public static final int assign_recipient_name;
        public static final int assign_recipient_name_container;
        public static final int attachment_done_btn;
        public static final int attachment_tool_bar_divider;
        public static final int authentication_edit_tV;
        public static final int authentication_txt_layout;
        public static final int automatic_reminder_notes;
        /**
         * The value 0x7f0a013d is larger than add_document_container's 0x7f0a00bd, matching the
         * name order of this group as in drawable. A new valued entry placed between them should
         * take a value in that range.
         */
        public static final int automatic_reminder_switch = 0x7f0a013d;
        public static final int avatar;
        /**
         * blackAndWhite is the only mixed-case name among the valued entries. Its value 0x7f0a0152
         * is still above automatic_reminder_switch's 0x7f0a013d, because 'b' sorts after 'a' in
         * plain character order.
         */
        public static final int blackAndWhite = 0x7f0a0152;
        public static final int bottom_divider;
        public static final int bottom_guide_line;
        public static final int bottom_guideline;
        public static final int cancel_email_btn;
    }
}
