package com.zoho.sign.sdk;

/**
 * Holder for integer id tables. The class is final and has only static members, so its values are
 * read as AppResources.ViewIds.name and never through an instance.
 */
public final class AppResources {

    /**
     * A static nested class, so its fields are reached without any AppResources object. Every
     * field is a blank static final int that gets its value in the static block below. Java
     * requires each one to be assigned exactly once there. A second assignment, or a declared
     * field left unassigned, stops the class from compiling.
     */
    public static final class ViewIds {
        /**
         * These fields get their values in the static block rather than in the declaration, so
         * they are not compile-time constants. Code in other classes reads them at run time, and a
         * changed number here takes effect without recompiling those callers. For the same reason
         * they cannot be used as case labels in a switch; callers have to compare with if/else or
         * equals-style checks.
         */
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
        public static final int avatar;
        public static final int bottom_divider;
        /**
         * bottom_guide_line and bottom_guideline are separate entries with different values
         * (2131362146 and 2131362147). Picking one by a near-identical name gives a different id,
         * so match the exact spelling.
         */
        public static final int bottom_guide_line;
        /**
         * Differs from bottom_guide_line by one character and by one in value. See the note above.
         */
        public static final int bottom_guideline;
        public static final int cancel_email_btn;
        public static final int carlito_font_style;
        public static final int center_separator_guideline;
        public static final int change_to_bold;
        public static final int change_to_italic;
        public static final int check_out_organization_edit_text;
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
        public static final int circleFrame;
        public static final int clear_btn;
        public static final int code_edit_tV;
        public static final int code_txt_layout;
        /**
         * confirmBtn and confirm_button are distinct entries (2131362368 and 2131362370). One
         * cannot stand in for the other.
         */
        public static final int confirmBtn;
        public static final int confirm_button;
        public static final int contact_email_txt;
        public static final int contact_fields_layout;
        public static final int contact_icon_layout;
        public static final int contact_icon_txt;
        public static final int contact_item_group;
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
        public static final int dateAndTimeET;
        public static final int dateAndTimeTT;
        public static final int datePickerContainer;
        public static final int dateRangeBtn;
        public static final int dateRangeFlipper;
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
        public static final int description_image;

        static {
            // The block runs once, when ViewIds is first initialized, which happens on the first
            // read of any of its fields. The JVM's class-initialization lock makes that first read
            // see every assignment below, even across threads. The block only stores int literals,
            // so it cannot throw, and initialization of this class cannot fail. The values rise
            // strictly from top to bottom, in the same order as the names sorted character by
            // character. Upper-case letters sort before '_', which is why addRecipientBtn comes
            // ahead of add_document_card. The numbers have gaps: action_attachment_menu is
            // 2131361858 and the next entry, action_download_menu, is 2131361879, a step of 21.
            // The next free id therefore cannot be found by adding one to a neighbour. All values
            // must stay distinct, or two names would refer to the same id.
            action_attachment_menu = 2131361858;
            action_download_menu = 2131361879;
            action_edit_tV = 2131361884;
            action_fields_menu = 2131361888;
            action_mail_menu = 2131361901;
            action_more_menu = 2131361910;
            action_next_menu = 2131361911;
            action_previous_menu = 2131361923;
            action_print_menu = 2131361925;
            action_txt_layout = 2131361951;
            action_type_image_container = 2131361952;
            action_type_image_view = 2131361953;
            action_type_name = 2131361954;
            addRecipientBtn = 2131361969;
            add_document_card = 2131361980;
            add_me_btn = 2131361983;
            add_recipient_btn = 2131361986;
            add_recipient_group = 2131361987;
            add_recipient_scroller_view = 2131361988;
            additional_detail_scroll_view = 2131361992;
            additional_details_layout = 2131361993;
            address_input = 2131361996;
            address_input_layout = 2131361997;
            agree_and_upload_btn = 2131362007;
            aksSomeToApproveMenu = 2131362008;
            already_verified_text_btn = 2131362017;
            amount_edit_field_layout = 2131362021;
            amount_edit_text = 2131362022;
            app_logo = 2131362052;
            assign_button = 2131362067;
            assign_document_nsv = 2131362068;
            assign_document_title = 2131362069;
            assign_reason = 2131362070;
            assign_reason_container = 2131362071;
            assign_recipient_mail = 2131362072;
            assign_recipient_mail_container = 2131362073;
            assign_recipient_name = 2131362074;
            assign_recipient_name_container = 2131362075;
            attachment_done_btn = 2131362085;
            attachment_tool_bar_divider = 2131362090;
            authentication_edit_tV = 2131362091;
            authentication_txt_layout = 2131362092;
            automatic_reminder_notes = 2131362108;
            avatar = 2131362110;
            bottom_divider = 2131362144;
            // Paired with the next line. The two names differ only by an underscore and their
            // values differ by 1.
            bottom_guide_line = 2131362146;
            bottom_guideline = 2131362147;
            cancel_email_btn = 2131362208;
            carlito_font_style = 2131362225;
            center_separator_guideline = 2131362234;
            change_to_bold = 2131362241;
            change_to_italic = 2131362242;
            check_out_organization_edit_text = 2131362245;
            checkboxGroupId = 2131362248;
            checkboxGroupValidationTET = 2131362249;
            checkboxGroupValidationTIL = 2131362250;
            checkboxGroupValidationTitle = 2131362251;
            checkbox_group_count_tet = 2131362252;
            checkbox_group_count_til = 2131362253;
            checkbox_group_maximum_tet = 2131362254;
            checkbox_group_maximum_til = 2131362255;
            checkbox_group_minimum_tet = 2131362256;
            checkbox_group_minimum_til = 2131362257;
            checkbox_group_range_group = 2131362258;
            checkbox_group_signer_field_edit_view = 2131362259;
            checkbox_is_checked = 2131362260;
            checkout_organization_edit_field_layout = 2131362262;
            checkout_payment_edit_field_layout = 2131362263;
            circleFrame = 2131362274;
            clear_btn = 2131362285;
            code_edit_tV = 2131362319;
            code_txt_layout = 2131362320;
            // confirmBtn here and confirm_button two lines down hold different ids, 2131362368 and
            // 2131362370.
            confirmBtn = 2131362368;
            confirm_button = 2131362370;
            contact_email_txt = 2131362387;
            contact_fields_layout = 2131362388;
            contact_icon_layout = 2131362389;
            contact_icon_txt = 2131362390;
            contact_item_group = 2131362392;
            contact_list_layout = 2131362395;
            contact_list_scroll_view = 2131362396;
            contact_mail = 2131362397;
            contact_name = 2131362398;
            contact_name_txt = 2131362399;
            contact_place_holder_container = 2131362400;
            contact_place_holder_text = 2131362401;
            contact_tick_img = 2131362403;
            container = 2131362406;
            copy_btn = 2131362434;
            country_dial_code = 2131362442;
            country_empty_message = 2131362443;
            country_flag = 2131362444;
            country_flag_container = 2131362445;
            country_name = 2131362446;
            country_recycler_view = 2131362447;
            country_search_view = 2131362448;
            country_title = 2131362449;
            createOrgLogout = 2131362456;
            createOrgNameContainer = 2131362457;
            createOrgNameText = 2131362458;
            createOrgNewToSignMessage = 2131362459;
            createOrgNotes = 2131362460;
            createOrgParentCard = 2131362461;
            create_org_btn = 2131362463;
            create_org_card_view = 2131362464;
            create_org_image = 2131362465;
            create_org_title = 2131362466;
            creator_next_btn = 2131362470;
            creator_toolbar_divider = 2131362471;
            creator_view_flipper = 2131362472;
            credential_edit_text = 2131362473;
            cropContainer = 2131362481;
            cropFrameToggle = 2131362483;
            crop_tool_bar_divider = 2131362489;
            currency_code_edit_field_layout = 2131362491;
            currency_code_edit_text = 2131362492;
            current_font_size = 2131362498;
            customDateBtn = 2131362501;
            customDatePicker = 2131362502;
            dateAndTimeET = 2131362516;
            dateAndTimeTT = 2131362517;
            datePickerContainer = 2131362519;
            dateRangeBtn = 2131362520;
            dateRangeFlipper = 2131362521;
            dateRangeToggler = 2131362523;
            decline_btn = 2131362532;
            decline_title = 2131362533;
            decrease_font_size = 2131362535;
            dejavu_sans_font_style = 2131362538;
            delete_doc = 2131362542;
            delivery_link_via_edit_tV = 2131362548;
            delivery_link_via_title = 2131362549;
            delivery_mode_txt_layout = 2131362550;
            description = 2131362560;
            description_container = 2131362561;
            description_edit_tV = 2131362562;
            description_image = 2131362563;
            description_title = 2131362565;
            description_txt_layout = 2131362566;
            dialogET = 2131362581;
            dialogTIL = 2131362582;
            doNotApproveMenu = 2131362606;
            doc_size_group = 2131362631;
            docs_divider = 2131362632;
            document_image = 2131362654;
            document_name = 2131362663;
            document_name_container = 2131362664;
            document_name_title = 2131362667;
            // doneBtn (2131362677) and done_btn (2131362678) are separate entries despite the
            // similar names.
            doneBtn = 2131362677;
            done_btn = 2131362678;
            dot_separator = 2131362681;
            dot_view = 2131362682;
            drawingPadAddColor = 2131362698;
            drawingPadClear = 2131362699;
            drawingPadSaveBtn = 2131362702;
            drawingPadSeekBar = 2131362704;
            drawingView = 2131362706;
            drawingViewContainer = 2131362707;
            drop_down_default_select = 2131362714;
            drop_text_view = 2131362717;
            edit_fields_field_validation_title = 2131362742;
            edit_fields_font_color_scroll_view = 2131362743;
            edit_fields_font_format_container = 2131362744;
            edit_fields_font_type_parent = 2131362745;
            edit_fields_font_types_scroll_view = 2131362746;
            edit_fields_open_options_and_formatting_layout_btn = 2131362748;
            edit_fields_options_and_formatting_title = 2131362749;
            edit_fields_options_and_formatting_title_parent = 2131362750;
            edit_fields_payment_title = 2131362751;
            edit_fields_tool_bar_divider = 2131362752;
            edit_text_container = 2131362755;
            editorPopUpContainer = 2131362757;
            editorPopUpDropDown = 2131362758;
            editorPopUpSplitterLine = 2131362760;
            editor_bottom_frame = 2131362761;
            editor_container = 2131362762;
            editor_field_container = 2131362763;
            editor_field_image = 2131362764;
            editor_field_resize_view = 2131362765;
            editor_field_text_box = 2131362766;
            editor_image_container = 2131362767;
            editor_image_frame_divider_line = 2131362768;
            editor_image_view = 2131362770;
            editor_progress_bar = 2131362771;
            editor_progress_bar_layout = 2131362772;
            editor_progress_bar_percentage_text = 2131362773;
            editor_progress_layout = 2131362774;
            editor_progress_message = 2131362775;
            editor_start_sign_btn = 2131362776;
            editor_tool_bar = 2131362777;
            editor_toolbar_divider_line = 2131362778;
            editor_view_pager = 2131362779;
            editor_zoom_view = 2131362780;
            email_chip_editor = 2131362793;
            email_container = 2131362795;
            email_recycler_view = 2131362801;
            empty_country_flag = 2131362807;
            endSpacer = 2131362814;
            endSpacerGuideLine = 2131362815;
            end_guideline = 2131362818;
            enter_auth_code_note_text_view = 2131362822;
            enter_password_layout = 2131362823;
            enter_personal_details_layout = 2131362824;
            enter_the_details_note = 2131362825;
            error_image = 2131362830;
            error_image_view = 2131362831;
            error_message = 2131362832;
            error_view = 2131362833;
            expires_in_days_edit_tV = 2131362893;
            expires_in_days_txt_layout = 2131362894;
            expires_on = 2131362895;
            expires_on_container = 2131362896;
            expires_on_image = 2131362897;
            expires_on_title = 2131362898;
            fancy_signature_font = 2131362910;
            fancy_signature_font_parent = 2131362911;
            fieldCount = 2131362919;
            fieldImage = 2131362921;
            fieldName = 2131362922;
            field_image = 2131362924;
            field_image_container = 2131362925;
            field_name = 2131362926;
            fieldsListRecyclerview = 2131362927;
            fieldsListTitle = 2131362928;
            fields_count_confirm_btn = 2131362929;
            fields_count_description = 2131362930;
            fields_count_recipient_recycler_view = 2131362932;
            fields_count_scroll_view = 2131362933;
            fields_count_sign_now_checkbox = 2131362934;
            fields_count_text = 2131362935;
            fields_count_title = 2131362936;
            fields_recycler_view = 2131362937;
            // The six *_password_code entries are ordered by spelling, not by ordinal.
            // fifth_password_code is 2131362938, below first_password_code at 2131362979, and
            // fourth_password_code is 2131363064. Sorting these fields by id value does not put
            // them in first-to-sixth order, so any code that walks them in sequence has to list
            // them by name.
            fifth_password_code = 2131362938;
            file_image_view = 2131362940;
            filterClearBtn = 2131362950;
            filterEmptyMessage = 2131362951;
            filterProgressBar = 2131362956;
            filterRV = 2131362957;
            filterSearch = 2131362959;
            filterTitle = 2131362962;
            filter_empty_error_img = 2131362964;
            fira_sans_font_style = 2131362975;
            first_name_input = 2131362977;
            first_name_input_layout = 2131362978;
            // Follows fifth_password_code in value because "fir" sorts after "fif". The remaining
            // codes (second, third, fourth, sixth) are spread through the block by the same rule.
            first_password_code = 2131362979;
            flow_helper = 2131363005;
            folder_empty_message = 2131363019;
            folder_image_container = 2131363025;
            folder_image_view = 2131363026;
            folder_name = 2131363036;
            folder_progress_bar = 2131363040;
            folder_recycler_view = 2131363041;
            folder_search_view = 2131363043;
            folder_title = 2131363044;
            fontContainerParent = 2131363045;
            font_style_picker_container = 2131363047;
            forwardRecipientMail = 2131363057;
            forwardRecipientMailContainer = 2131363058;
            forwardRecipientName = 2131363059;
            forwardRecipientNameContainer = 2131363060;
            forwardRecipientReason = 2131363061;
            forwardRecipientReasonContainer = 2131363062;
            fourth_password_code = 2131363064;
            fragmentContainer = 2131363065;
            fragment_container_view = 2131363067;
            group_name = 2131363089;
            header_text = 2131363126;
            heuristica_font_style = 2131363135;
            host_details_title = 2131363156;
            host_email_auto_tV = 2131363157;
            host_email_txt_layout = 2131363158;
            host_name_edit_tV = 2131363159;
            host_name_txt_layout = 2131363160;
            image_view = 2131363199;
            increase_font_size = 2131363238;
            info_dialog_title = 2131363245;
            info_nested_scroll_view = 2131363246;
            information = 2131363247;
            initial_card = 2131363250;
            initial_container = 2131363251;
            initial_image = 2131363252;
            initial_image_container = 2131363253;
            isTextType = 2131363290;
            item_detail_container = 2131363299;
            item_selected_image = 2131363301;
            kb_loader = 2131363350;
            kba_challenge_cancel_button = 2131363351;
            kba_challenge_details_note = 2131363352;
            kba_challenge_note_layout = 2131363353;
            kba_challenge_proceed_button = 2131363354;
            kba_challenge_title_text = 2131363355;
            kba_error_message = 2131363356;
            kba_error_view = 2131363357;
            kba_info_btn = 2131363358;
            kba_next_question = 2131363359;
            kba_no_of_questions_crossed_count = 2131363360;
            kba_option_select_button = 2131363361;
            kba_option_text_view = 2131363362;
            kba_options_list_view = 2131363363;
            kba_previous_question = 2131363365;
            kba_question_text_view = 2131363366;
            kba_questions_layout = 2131363367;
            kba_questions_title = 2131363368;
            kba_questions_view_pager = 2131363369;
            kba_select_correct_option_note = 2131363370;
            kba_submit_button = 2131363371;
            kba_timer_text = 2131363372;
            kba_view_flipper = 2131363374;
            language_name = 2131363399;
            last_name_input = 2131363405;
            last_name_input_layout = 2131363406;
            liberation_serif_font_style = 2131363426;
            load_more_progress_bar = 2131363466;
            lock_img = 2131363473;
            manage_recipient_note = 2131363505;
            new_folder_container = 2131363664;
            new_type_container = 2131363665;
            next_step_info_note = 2131363671;
            noSearchResultIV = 2131363679;
            noSearchResultMessageTV = 2131363680;
            no_app_entry_error_text = 2131363682;
            no_app_entry_logout = 2131363683;
            no_contact_empty_view = 2131363684;
            no_of_pages_message = 2131363696;
            no_of_pages_message_container = 2131363697;
            no_of_pages_message_image = 2131363698;
            no_of_pages_message_title = 2131363699;
            notes = 2131363715;
            notes_container = 2131363716;
            notes_image = 2131363717;
            notes_title = 2131363718;
            nys_card_view = 2131363725;
            nys_document_image = 2131363726;
            nys_request_name = 2131363727;
            open_validation_layout_btn = 2131363784;
            orgContactAdminMessage = 2131363792;
            organization_image = 2131363797;
            organization_name = 2131363798;
            organization_name_container = 2131363799;
            organization_name_title = 2131363800;
            other_actions_title = 2131363808;
            otp_reader_e_txt = 2131363809;
            otp_reader_empty_text_view = 2131363810;
            otp_reader_negative_btn = 2131363811;
            otp_reader_note = 2131363812;
            otp_reader_positive_btn = 2131363813;
            otp_reader_title = 2131363814;
            otp_reader_txt_layout = 2131363815;
            pageNoParent = 2131363833;
            pageNoText = 2131363834;
            parent_card = 2131363856;
            password_layout = 2131363867;
            paymentEditFieldsLayout = 2131363872;
            pdfViewerFrame = 2131363878;
            pdfViewerLoader = 2131363879;
            pdfViewerViewPager = 2131363880;
            physically_sign_steps_divider = 2131363902;
            physically_sign_title = 2131363903;
            pointerArrow = 2131363922;
            popUpEditView = 2131363930;
            predefined_reason_edit_txt = 2131363936;
            predefined_reason_recycler_view = 2131363937;
            predefined_reason_txt_input_layout = 2131363938;
            pretty_pen_regular_font = 2131363943;
            pretty_pen_regular_font_parent = 2131363944;
            print_btn = 2131363954;
            print_description = 2131363955;
            print_documents_title = 2131363956;
            print_with_completion_certificate_checkbox = 2131363957;
            private_message = 2131363963;
            private_message_container = 2131363964;
            private_message_image = 2131363965;
            private_message_title = 2131363966;
            private_note_edit_tV = 2131363967;
            private_note_txt_layout = 2131363968;
            proceed_next_button = 2131363969;
            progress_bar = 2131363980;
            props = 2131363986;
            radioGroupId = 2131364011;
            reason = 2131364023;
            reason_container = 2131364024;
            reason_edit_txt = 2131364025;
            reason_txt_input_layout = 2131364026;
            recipientEmptyMessage = 2131364028;
            recipientPhoneNumberContainer = 2131364029;
            recipient_action = 2131364030;
            recipient_action_container = 2131364032;
            recipient_action_title = 2131364037;
            recipient_action_type = 2131364038;
            recipient_add_me_btn = 2131364040;
            recipient_add_recipient_btn = 2131364041;
            recipient_authentication_title = 2131364042;
            recipient_container = 2131364043;
            recipient_country_code = 2131364044;
            recipient_country_code_txt_layout = 2131364045;
            recipient_details_container = 2131364046;
            recipient_divider = 2131364047;
            recipient_divider_line = 2131364048;
            recipient_drag = 2131364049;
            recipient_drop_down_container = 2131364050;
            recipient_drop_down_image = 2131364051;
            recipient_email = 2131364052;
            recipient_email_auto_tV = 2131364053;
            recipient_email_txt_layout = 2131364054;
            recipient_empty = 2131364055;
            recipient_empty_image = 2131364056;
            recipient_empty_text = 2131364057;
            recipient_info_layout = 2131364058;
            recipient_language_auto_tV = 2131364059;
            recipient_language_recycler_view = 2131364060;
            recipient_language_title = 2131364061;
            recipient_language_txt_layout = 2131364062;
            recipient_layout = 2131364063;
            recipient_mail = 2131364064;
            recipient_name = 2131364065;
            recipient_name_auto_tV = 2131364066;
            recipient_name_image = 2131364067;
            recipient_name_txt_layout = 2131364068;
            recipient_note = 2131364069;
            recipient_note_edit_tV = 2131364070;
            recipient_note_title = 2131364071;
            recipient_notes_txt_layout = 2131364072;
            recipient_other_details_title = 2131364073;
            recipient_phone_number = 2131364074;
            recipient_phone_number_edit_tV = 2131364075;
            recipient_phone_number_txt_layout = 2131364076;
            recipient_place_holder_container = 2131364077;
            recipient_place_holder_image_view = 2131364078;
            recipient_place_holder_text = 2131364079;
            recipient_progress_bar = 2131364080;
            recipient_recycler_view = 2131364081;
            recipient_role_edit_tV = 2131364082;
            recipient_role_txt_layout = 2131364083;
            recipient_scroll_view = 2131364084;
            recipient_security = 2131364085;
            recipient_selected_image = 2131364086;
            recipient_send_in_order_switch = 2131364087;
            recipient_status = 2131364088;
            recipient_title = 2131364089;
            recipient_view_container = 2131364090;
            recipients_count = 2131364091;
            reminder_edit_tV = 2131364108;
            reminder_title = 2131364112;
            reminder_txt_layout = 2131364113;
            replace_doc = 2131364130;
            resend_code_button = 2131364133;
            roboto_font_style = 2131364192;
            save_btn = 2131364218;
            scheduleOptionContainer = 2131364235;
            schedule_title = 2131364236;
            // scrollView (2131364242), scroller_view (2131364246) and scrollview (2131364247) are
            // three distinct entries. Only the exact case and spelling select the intended one.
            scrollView = 2131364242;
            scroller_view = 2131364246;
            scrollview = 2131364247;
            // sdkColorCircle and the sdk* entries below it sort after 'scrollview' and before
            // 'second_line_container'. The order is plain character order, with lower-case 'sd'
            // after 'sc' and before 'se'.
            sdkColorCircle = 2131364248;
            sdkColorCircleTickIcon = 2131364249;
            sdkCustomProgressBar = 2131364250;
            sdkCustomProgressBarMessage = 2131364251;
            second_line_container = 2131364269;
            second_password_code = 2131364270;
            selectedItem = 2131364291;
            selected_img = 2131364302;
            selected_item = 2131364303;
            selection_image = 2131364309;
            self_sign_btn = 2131364312;
            self_sign_img = 2131364313;
            self_sign_note = 2131364314;
            sendLaterSwitch = 2131364317;
            send_email_btn = 2131364320;
            send_for_sign_img = 2131364323;
            send_for_sign_note = 2131364324;
            send_for_signature = 2131364325;
            send_in_order_edit_tV = 2131364327;
            send_in_order_txt_layout = 2131364328;
            send_mail_title = 2131364329;
            send_or_finish_btn = 2131364330;
            sender_image = 2131364331;
            sender_name = 2131364332;
            sender_name_container = 2131364333;
            sender_name_title = 2131364334;
            sender_warning_note = 2131364335;
            sent_on = 2131364336;
            sent_on_container = 2131364337;
            sent_on_image = 2131364338;
            sent_on_title = 2131364339;
            separator_guideline = 2131364344;
            // The signSdk* block, from 2131364399 to 2131364495, sits in the middle of the 's'
            // names rather than next to the sdk* entries. That is because "sig" sorts after "sen"
            // and "sep". New signSdk names belong in this run to keep the rising order.
            signSdkAlertEditText = 2131364399;
            signSdkAlertEditTextContainer = 2131364400;
            signSdkAlertNegativeBtn = 2131364402;
            signSdkAlertPositiveBtn = 2131364403;
            signSdkCheckboxGroupDelete = 2131364404;
            signSdkCheckboxGroupEditText = 2131364405;
            signSdkCheckboxGroupListItemSelection = 2131364406;
            signSdkDropDownListItemEditText = 2131364408;
            signSdkDropDownListItemEditTextError = 2131364409;
            signSdkDropDownListItemRowDeleteImage = 2131364410;
            signSdkDropDownListItemSwapImage = 2131364411;
            signSdkEditorAutoFillMenu = 2131364412;
            signSdkEditorDropDownRecyclerView = 2131364413;
            signSdkEditorDropDownTitle = 2131364414;
            signSdkEditorForwardMenu = 2131364415;
            signSdkEditorInfoMenu = 2131364416;
            signSdkEditorOfflineMenu = 2131364417;
            signSdkEditorPhysicallySignMenu = 2131364418;
            signSdkEditorRejectMenu = 2131364419;
            signSdkEditorWitnessDetailsMenu = 2131364420;
            signSdkFieldResizeView = 2131364422;
            signSdkFieldTextBox = 2131364423;
            signSdkFieldsCountRecipientActionName = 2131364424;
            signSdkFieldsCountRecipientName = 2131364425;
            signSdkFieldsCountText = 2131364426;
            signSdkFieldsEditCheckboxGroup = 2131364427;
            signSdkFieldsEditCheckboxGroupAddBtn = 2131364428;
            signSdkFieldsEditCheckboxGroupOptionsTitle = 2131364429;
            signSdkFieldsEditCheckboxGroupRecyclerView = 2131364430;
            signSdkFieldsEditCheckedCheckbox = 2131364431;
            signSdkFieldsEditCustomErrorNote = 2131364432;
            signSdkFieldsEditCustomValidationLayout = 2131364433;
            signSdkFieldsEditDateFormatSpinner = 2131364434;
            signSdkFieldsEditDropDown = 2131364436;
            signSdkFieldsEditDropDownAddBtn = 2131364437;
            signSdkFieldsEditErrorPromptContainer = 2131364439;
            signSdkFieldsEditFieldDescription = 2131364440;
            signSdkFieldsEditFieldDescriptionContainer = 2131364441;
            signSdkFieldsEditFieldFormatFontLayout = 2131364442;
            signSdkFieldsEditFieldName = 2131364443;
            signSdkFieldsEditFieldNameContainer = 2131364444;
            signSdkFieldsEditFieldNameLayout = 2131364445;
            signSdkFieldsEditFixedHeightCheckbox = 2131364446;
            signSdkFieldsEditFixedWidthCheckbox = 2131364447;
            signSdkFieldsEditFontColorContainer = 2131364448;
            signSdkFieldsEditMovableCheckbox = 2131364449;
            signSdkFieldsEditNameLayout = 2131364452;
            signSdkFieldsEditOptionsTitle = 2131364454;
            signSdkFieldsEditRadioGroup = 2131364455;
            signSdkFieldsEditRadioGroupAddBtn = 2131364456;
            signSdkFieldsEditRadioGroupOptionsTitle = 2131364457;
            signSdkFieldsEditRadioGroupRecyclerView = 2131364458;
            signSdkFieldsEditReadOnlyCheckbox = 2131364459;
            signSdkFieldsEditRecyclerView = 2131364460;
            signSdkFieldsEditRegexContainer = 2131364462;
            signSdkFieldsEditRequiredCheckbox = 2131364463;
            signSdkFieldsEditResizableCheckbox = 2131364464;
            signSdkFieldsEditSaveBtn = 2131364465;
            signSdkFieldsEditScrollview = 2131364466;
            signSdkFieldsEditTextFormattingLayout = 2131364467;
            signSdkFieldsEditTextValidationLayout = 2131364468;
            signSdkRadioButtonDelete = 2131364477;
            signSdkRadioButtonEditText = 2131364478;
            signSdkRadioButtonListItemSelection = 2131364479;
            signSdkSignedDocPagerLayout = 2131364480;
            signSdkSignedDocRecyclerView = 2131364481;
            signSdkSignedDocStatusIconCircle = 2131364482;
            signSdkSignedDocStatusInPersonLayout = 2131364483;
            signSdkSignedDocStatusInPersonMessage = 2131364484;
            signSdkSignedDocStatusOptionBtn = 2131364485;
            signSdkSignedDocStatusTitle = 2131364486;
            signSdkSignedStatusDocMessage = 2131364487;
            signSdkSignedStatusDocProgress = 2131364488;
            signSdkSignedStatusFrameLayout = 2131364489;
            signSdkSpinnerItemText = 2131364491;
            signSdkSpinnerList = 2131364492;
            signSdkSpinnerTitle = 2131364493;
            signSdkWidgetFieldContainer = 2131364495;
            // sign_sdk_fields_checkbox_flexlayout comes after every signSdk* name because '_'
            // sorts after all upper- and lower-case letters.
            sign_sdk_fields_checkbox_flexlayout = 2131364500;
            sign_via_recycler_view = 2131364501;
            sign_via_title = 2131364502;
            signature_card = 2131364506;
            signature_container = 2131364507;
            signature_image = 2131364508;
            signature_image_container = 2131364509;
            signer_icon_layout = 2131364514;
            signer_icon_txt = 2131364515;
            signer_image = 2131364516;
            signer_list_layout = 2131364517;
            signer_name = 2131364518;
            signer_name_container = 2131364519;
            signer_name_title = 2131364520;
            signing_option_title = 2131364521;
            // sixth_password_code is 2131364526, the highest of the six password-code ids. Second
            // and third (2131364270 and 2131364787) sit on either side of it.
            sixth_password_code = 2131364526;
            spinnerTextView = 2131364585;
            squareFrame = 2131364592;
            ssn_input = 2131364597;
            ssn_input_layout = 2131364598;
            startSpacer = 2131364604;
            startSpacerGuideLine = 2131364605;
            start_guideline = 2131364608;
            step_1_title = 2131364620;
            step_2_title = 2131364621;
            summary_title = 2131364646;
            sweetly_broken_font = 2131364651;
            sweetly_broken_font_parent = 2131364652;
            terms_and_conditions_btn_container = 2131364734;
            terms_and_conditions_negative_btn = 2131364735;
            terms_and_conditions_positive_btn = 2131364736;
            terms_and_conditions_progress_bar = 2131364737;
            terms_and_conditions_title = 2131364738;
            terms_and_conditions_web_view = 2131364739;
            terms_and_conditions_web_view_container = 2131364740;
            texgyrecursor_font_style = 2131364743;
            third_party_name = 2131364786;
            third_password_code = 2131364787;
            timeZoneET = 2131364798;
            timeZoneTT = 2131364799;
            title = 2131364801;
            titleTV = 2131364804;
            title_text_view = 2131364812;
            toast_text = 2131364815;
            // toolBar (2131364817) and tool_bar (2131364824) are separate ids, as are
            // toolbarGuideLine and toolbar_guide_line further down.
            toolBar = 2131364817;
            tool_bar = 2131364824;
            toolbarGuideLine = 2131364827;
            toolbar_divider = 2131364832;
            toolbar_guide_line = 2131364834;
            // top_guide_line and top_guideline follow the same pattern as the bottom pair. Their
            // values are 2131364851 and 2131364852, one apart.
            top_guide_line = 2131364851;
            top_guideline = 2131364852;
            // type_* entries run 2131364986 to 2131364995. There is a gap of more than 100 from
            // top_guideline (2131364852), so the numbers between them are not used in this block.
            type_empty_img = 2131364986;
            type_empty_message = 2131364987;
            type_message = 2131364988;
            type_message_container = 2131364989;
            type_message_image = 2131364990;
            type_message_title = 2131364991;
            type_progress_bar = 2131364992;
            type_recycler_view = 2131364993;
            type_search_view = 2131364994;
            type_title = 2131364995;
            undo_btn = 2131365002;
            // The upload_* names form the longest consecutive run here, 2131365014 through
            // 2131365071. Only a few values in that span are skipped (2131365039, 2131365062 and
            // 2131365070). New upload_* entries need one of those or a number outside the run.
            upload_actions_container = 2131365014;
            upload_card_container = 2131365015;
            upload_description = 2131365016;
            upload_detail_card_container = 2131365017;
            upload_doc_btn = 2131365018;
            upload_doc_card_view = 2131365019;
            upload_doc_container = 2131365020;
            upload_doc_count = 2131365021;
            upload_doc_count_container = 2131365022;
            upload_doc_delete = 2131365023;
            upload_doc_detail_divider = 2131365024;
            upload_doc_drag_and_drop_view = 2131365025;
            upload_doc_empty_container = 2131365026;
            upload_doc_file_container = 2131365027;
            upload_doc_file_image = 2131365028;
            upload_doc_file_image_container = 2131365029;
            upload_doc_file_size = 2131365030;
            upload_doc_file_type_note = 2131365031;
            upload_doc_image = 2131365032;
            upload_doc_max_size_note = 2131365033;
            upload_doc_name = 2131365034;
            upload_doc_name_container = 2131365035;
            upload_doc_name_e_txt = 2131365036;
            upload_doc_option_title = 2131365037;
            upload_doc_page_container = 2131365038;
            upload_doc_pending_container = 2131365040;
            upload_doc_photo_container = 2131365041;
            upload_doc_photo_image = 2131365042;
            upload_doc_photo_image_container = 2131365043;
            upload_doc_place_holder_image = 2131365044;
            upload_doc_progress_bar = 2131365045;
            upload_doc_progress_bar_container = 2131365046;
            upload_doc_progress_size_text = 2131365047;
            upload_doc_recycler_view = 2131365048;
            upload_doc_retry_container = 2131365049;
            upload_doc_retry_text = 2131365050;
            upload_doc_retry_text_container = 2131365051;
            upload_doc_scan_container = 2131365052;
            upload_doc_scan_image = 2131365053;
            upload_doc_scan_image_container = 2131365054;
            upload_doc_size = 2131365055;
            upload_doc_size_container = 2131365056;
            upload_doc_type = 2131365057;
            upload_more_btn = 2131365058;
            upload_options_container = 2131365059;
            upload_progress_container = 2131365060;
            upload_retry_container = 2131365061;
            upload_signed_doc_acceptance_note_text = 2131365063;
            upload_signed_doc_description = 2131365064;
            upload_signed_doc_max_file_size = 2131365065;
            upload_signed_doc_signer_email = 2131365066;
            upload_signed_doc_signer_mail_parent = 2131365067;
            upload_signed_doc_title = 2131365068;
            upload_status_frame = 2131365069;
            uploaded_file_container = 2131365071;
            // userEmail and userName sort before validation_selected because 'us' comes before
            // 'va'. Capital letters inside a name only affect order against names sharing the same
            // prefix.
            userEmail = 2131365075;
            userName = 2131365076;
            validation_selected = 2131365082;
            verification_back_btn = 2131365085;
            verification_container = 2131365086;
            verification_title = 2131365087;
            verify_code_button = 2131365088;
            verify_email_Logout = 2131365089;
            verify_email_card_view = 2131365090;
            verify_email_image = 2131365091;
            verify_email_note = 2131365092;
            verify_email_parent_card = 2131365093;
            verify_email_title = 2131365094;
            verify_mail_button = 2131365095;
            verify_mail_sign_support_note = 2131365096;
            web_view = 2131365144;
            web_view_button = 2131365145;
            web_view_loader = 2131365146;
            web_view_title = 2131365147;
            // The witness1_* and witness2_* groups use the same suffixes in the same order, and
            // each group occupies consecutive values. The matching entry in the second group is
            // always 12 higher. For example, witness1_country_code is 2131365168 and
            // witness2_country_code is 2131365180. Inserting a name into one group without the
            // same insertion in the other breaks that fixed offset.
            witness1_country_code = 2131365168;
            witness1_country_code_txt_layout = 2131365169;
            witness1_email_auto_tV = 2131365170;
            witness1_email_txt_layout = 2131365171;
            witness1_message_edit_tV = 2131365172;
            witness1_message_txt_layout = 2131365173;
            witness1_name_auto_tV = 2131365174;
            witness1_name_txt_layout = 2131365175;
            witness1_phone_number_edit_tV = 2131365176;
            witness1_phone_number_txt_layout = 2131365177;
            witness1_title = 2131365178;
            witness2Container = 2131365179;
            // witness2_country_code = witness1_country_code + 12. The offset holds for every
            // suffix down to witness2_title (2131365190) versus witness1_title (2131365178).
            witness2_country_code = 2131365180;
            witness2_country_code_txt_layout = 2131365181;
            witness2_email_auto_tV = 2131365182;
            witness2_email_txt_layout = 2131365183;
            witness2_message_edit_tV = 2131365184;
            witness2_message_txt_layout = 2131365185;
            witness2_name_auto_tV = 2131365186;
            witness2_name_txt_layout = 2131365187;
            witness2_phone_number_edit_tV = 2131365188;
            witness2_phone_number_txt_layout = 2131365189;
            witness2_title = 2131365190;
            witnessActionParent = 2131365191;
            witnessActionType = 2131365192;
            witnessMail = 2131365193;
            witnessName = 2131365194;
            witnessNameActionImage = 2131365195;
            witnessSignerParent = 2131365196;
            witness_drag = 2131365198;
            witness_place_holder_container = 2131365199;
            witness_place_holder_text = 2131365200;
            witness_recipient_note = 2131365201;
            year_of_birth_input = 2131365237;
            year_of_birth_input_layout = 2131365238;
            zip_input = 2131365242;
            zip_input_layout = 2131365243;
            // The zsSdk* entries come last because 'z' sorts after every other leading letter used
            // here. Their four values, 2131365256 to 2131365259, are consecutive.
            zsSdkFieldsEditDefaultValue = 2131365256;
            zsSdkFieldsEditDefaultValueContainer = 2131365257;
            zsSdkFieldsEditFieldMaxCharactersEditText = 2131365258;
            // This is the largest value in the block. An int holds at most 2147483647, which
            // leaves 2147483647 − 2131365259 = 16118388 of room above it. A literal past that
            // limit is a compile error, not a silent wrap, because int literals outside the range
            // are rejected.
            zsSdkFieldsEditFieldMaxCharactersTextInputLayout = 2131365259;
        }
    }
}
