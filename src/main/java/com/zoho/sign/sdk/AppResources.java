package com.zoho.sign.sdk;

// Resource identifiers grouped by resource type (anim, array, attr, bool, color and dimen).
public final class AppResources {
    /**
     * The private constructor stops this holder from being created. Only its nested classes carry
     * values, and each of them also has a private constructor, so none can be created either.
     */
    private AppResources() {}

    /**
     * Every constant here is a static final int set from a literal, so Java copies its value into
     * each class that reads it at compile time. Changing a value in this file has no effect on
     * callers that are already compiled until they are rebuilt. A value that no longer matches the
     * packaged resource table makes a lookup throw Resources.NotFoundException or return a
     * different resource. In every nested class the names are in alphabetical order and the values
     * rise with them, for example 2130771981 and then 2130771982 for the first two entries below.
     * These ids are handles, not animations: pass them to AnimationUtils.loadAnimation or to
     * another API that takes an animation resource id.
     */
    public static final class anim {
        public static final int bottom_sheet_slide_down = 2130771981;
        public static final int bottom_sheet_slide_up = 2130771982;
        public static final int sign_sdk_anim_fade_in = 2130772043;
        public static final int sign_sdk_left_to_right_enter = 2130772044;
        public static final int sign_sdk_slide_down = 2130772045;
        public static final int sign_sdk_slide_in_left = 2130772046;
        public static final int sign_sdk_slide_in_right = 2130772047;
        public static final int sign_sdk_slide_in_top = 2130772048;
        public static final int sign_sdk_slide_left_in = 2130772049;
        public static final int sign_sdk_slide_left_out = 2130772050;
        public static final int sign_sdk_slide_modal_bg_in = 2130772051;
        public static final int sign_sdk_slide_out_bottom = 2130772052;
        public static final int sign_sdk_slide_out_left = 2130772053;
        public static final int sign_sdk_slide_out_right = 2130772054;
        public static final int sign_sdk_slide_right_in = 2130772055;
        public static final int sign_sdk_slide_right_out = 2130772056;
        public static final int sign_sdk_slide_up = 2130772057;
        /**
         * slide_down here and sign_sdk_slide_down above (2130772045) are different ids, so
         * swapping one for the other changes which animation runs.
         */
        public static final int slide_down = 2130772058;
        public static final int slide_up = 2130772080;

        private anim() {}
    }

    /**
     * Array ids name whole resource arrays. The entries are read through Resources, for example
     * with getStringArray for a string array or obtainTypedArray for a typed one. Their count and
     * order come from the resource, not from this class.
     */
    public static final class array {
        public static final int action_type_spinner_array = 2130903042;
        public static final int carlitoFont = 2130903045;
        public static final int dejavusansFont = 2130903053;
        public static final int firasansFont = 2130903057;
        public static final int heuristicaFont = 2130903059;
        public static final int liberationserifFont = 2130903064;
        public static final int robotoFont = 2130903075;
        public static final int signSdkCheckboxGroupValidationOptions = 2130903077;
        public static final int signSdkCustomDateFormatOptions = 2130903078;
        public static final int signSdkDateFormatOptions = 2130903079;
        public static final int signSdkFontFamilyOptions = 2130903080;
        public static final int signSdkNameFormatOptions = 2130903081;
        public static final int signSdkRecipientActions = 2130903082;
        public static final int signSdkRecipientLanguage = 2130903083;
        /**
         * This id differs from signSdkRecipientLanguage on the line above, so the two are separate
         * resources, and nothing in this class ties their lengths or their order together.
         */
        public static final int signSdkRecipientLanguageCode = 2130903084;
        public static final int signSdkValidationType = 2130903085;
        public static final int texgyrecursorFont = 2130903090;

        private array() {}
    }

    /**
     * Attribute ids name attributes, not values. A value is resolved against a theme or a styled
     * attribute set, so the same id can give different results under different themes.
     */
    public static final class attr {
        public static final int assetName = 2130968661;
        public static final int borderColor = 2130968722;
        public static final int borderWidth = 2130968725;
        public static final int circleBackground = 2130968827;
        public static final int dashboard_action_btn_bg_color = 2130968993;
        public static final int dashboard_action_btn_text_color = 2130968994;
        public static final int dashboard_details_btn_bg_color = 2130968995;
        public static final int dashboard_details_btn_text_color = 2130968996;
        public static final int finalPositionX = 2130969142;
        public static final int imageColor = 2130969302;
        public static final int in_queue_color = 2130969308;
        public static final int login_animation_background_color = 2130969476;
        public static final int offline_signed_color = 2130969643;
        public static final int panEnabled = 2130969664;
        public static final int quickScaleEnabled = 2130969713;
        public static final int rect_border_color = 2130969725;
        public static final int rect_border_width = 2130969726;
        public static final int rect_image_color = 2130969727;
        public static final int rectangle_background = 2130969728;
        public static final int segmented_button_stroke_color = 2130969771;
        public static final int settings_plan_card_bg_color = 2130969785;
        public static final int settings_tweet_card_bg_color = 2130969786;
        public static final int src = 2130969892;
        public static final int tileBackgroundColor = 2130970077;
        public static final int zoomEnabled = 2130970200;

        private attr() {}
    }

    public static final class bool {
        /**
         * The id is the same on every device. The boolean behind it is read at runtime with
         * getBoolean, so any difference between configurations lives in the resources and not in
         * this class.
         */
        public static final int isDragged = 2131034117;
        public static final int isTablet = 2131034118;

        private bool() {}
    }

    /**
     * Colour ids are not colours. An API that takes a colour int, such as setBackgroundColor,
     * accepts these values without a compile error but reads the id's bits as an ARGB value.
     * Resolve the id first with ContextCompat.getColor, or with getColorStateList for a resource
     * that holds a state list.
     */
    public static final class color {
        public static final int black = 2131099727;
        public static final int completed_color = 2131099827;
        public static final int declined_color = 2131099838;
        public static final int details_note_card_color = 2131099882;
        public static final int draft_color = 2131099895;
        public static final int edittext_icon_selector = 2131099914;
        public static final int expired_color = 2131099925;
        public static final int font_bg_color_selector = 2131099944;
        public static final int font_item_bg_shape_selected_color = 2131099945;
        public static final int font_text_color_selector = 2131099946;
        public static final int icon_tint_selectable = 2131099973;
        public static final int image_box_selector = 2131099975;
        public static final int in_progress_color = 2131099976;
        public static final int login_swipe_dot_bg = 2131099997;
        public static final int paid_button_bg_color = 2131100707;
        public static final int price_main_text_color_selector = 2131100709;
        public static final int price_split_up_text_color_selector = 2131100710;
        public static final int recalled_color = 2131100727;
        /**
         * signSdkCompleted (2131100770) and completed_color (2131099827) are distinct ids, so
         * editing the resource behind one does not change the other.
         */
        public static final int signSdkCompleted = 2131100770;
        public static final int signSdkRejected = 2131100771;
        public static final int sign_form_list_circle_bg = 2131100772;
        public static final int sign_form_list_circle_stroke_bg = 2131100773;
        public static final int sign_sdk_black = 2131100774;
        public static final int sign_sdk_blue = 2131100775;
        public static final int sign_sdk_chip_background_color = 2131100776;
        /**
         * sign_sdk_chip_bg_color and sign_sdk_chip_background_color on the line above are separate
         * resources with adjacent ids, 2131100777 and 2131100776. Resolving one never yields the
         * other.
         */
        public static final int sign_sdk_chip_bg_color = 2131100777;
        public static final int sign_sdk_chip_selected_background_color = 2131100778;
        public static final int sign_sdk_chip_selected_text_color = 2131100779;
        public static final int sign_sdk_chip_text_color = 2131100780;
        public static final int sign_sdk_circle_stroke_color = 2131100781;
        public static final int sign_sdk_circle_text_color = 2131100782;
        public static final int sign_sdk_default_icon_color = 2131100783;
        public static final int sign_sdk_default_message_bg_color = 2131100784;
        public static final int sign_sdk_default_recipient_icon_color = 2131100785;
        public static final int sign_sdk_divider_line_color = 2131100786;
        public static final int sign_sdk_document_close_icon_color = 2131100787;
        public static final int sign_sdk_dotted_line_color = 2131100788;
        public static final int sign_sdk_drawing_pad_color = 2131100789;
        public static final int sign_sdk_editor_popup_background_color = 2131100790;
        public static final int sign_sdk_fab_icon_color = 2131100791;
        public static final int sign_sdk_field_edit_button_color = 2131100792;
        public static final int sign_sdk_green = 2131100793;
        public static final int sign_sdk_hint_text_color = 2131100794;
        public static final int sign_sdk_icon_color_2 = 2131100795;
        public static final int sign_sdk_icon_color_3 = 2131100796;
        public static final int sign_sdk_lavender = 2131100797;
        public static final int sign_sdk_light_color_1 = 2131100798;
        public static final int sign_sdk_light_color_2 = 2131100799;
        public static final int sign_sdk_light_icon_color = 2131100800;
        public static final int sign_sdk_light_text_color = 2131100801;
        public static final int sign_sdk_main_text_color = 2131100802;
        public static final int sign_sdk_maroon = 2131100803;
        public static final int sign_sdk_material_blue_500 = 2131100804;
        public static final int sign_sdk_material_blue_700 = 2131100805;
        public static final int sign_sdk_material_blue_a700 = 2131100806;
        public static final int sign_sdk_material_button_stroke_color = 2131100807;
        public static final int sign_sdk_outline_box_disable_stroke_color = 2131100808;
        public static final int sign_sdk_outline_box_stroke_color = 2131100809;
        public static final int sign_sdk_owner_rect_box_enabled_color = 2131100810;
        public static final int sign_sdk_owner_rect_enabled_light_color = 2131100811;
        public static final int sign_sdk_primary_background_color = 2131100812;
        public static final int sign_sdk_profile_background_color = 2131100813;
        public static final int sign_sdk_purple = 2131100814;
        public static final int sign_sdk_recipient_circle_text_color = 2131100815;
        public static final int sign_sdk_recipient_icon_color = 2131100816;
        public static final int sign_sdk_rect_box_disabled_color = 2131100817;
        public static final int sign_sdk_rect_box_enabled_color = 2131100818;
        public static final int sign_sdk_rect_disabled_dark_color = 2131100819;
        public static final int sign_sdk_rect_disabled_light_color = 2131100820;
        public static final int sign_sdk_rect_enabled_dark_color = 2131100821;
        public static final int sign_sdk_rect_enabled_light_color = 2131100822;
        public static final int sign_sdk_rectangular_box_stroke_color = 2131100823;
        public static final int sign_sdk_red = 2131100824;
        public static final int sign_sdk_search_view_bg = 2131100825;
        public static final int sign_sdk_secondary_background_color = 2131100826;
        public static final int sign_sdk_selectable_ripple_color = 2131100827;
        public static final int sign_sdk_settings_plan_tag_color = 2131100828;
        public static final int sign_sdk_splitter_line_color = 2131100829;
        public static final int sign_sdk_status_bar_color = 2131100830;
        public static final int sign_sdk_sub_text_color = 2131100831;
        public static final int sign_sdk_sub_title_color = 2131100832;
        public static final int sign_sdk_switch_thumb_color = 2131100833;
        public static final int sign_sdk_text_color_3 = 2131100834;
        public static final int sign_sdk_toolbar_bg = 2131100835;
        public static final int sign_sdk_toolbar_icon_color = 2131100836;
        public static final int sign_sdk_toolbar_text_color = 2131100837;
        public static final int sign_sdk_transparent = 2131100838;
        public static final int sign_sdk_transparent_30 = 2131100839;
        public static final int sign_sdk_transparent_bg_color = 2131100840;
        public static final int sign_sdk_upload_doc_bg = 2131100841;
        public static final int sign_sdk_upload_doc_count_text_color = 2131100842;
        public static final int sign_sdk_upload_doc_divider_color = 2131100843;
        public static final int sign_sdk_upload_recipient_divider_line_color = 2131100844;
        public static final int sign_sdk_yellow = 2131100845;
        public static final int switch_thumb_selector = 2131100886;
        public static final int text_color_selector = 2131100899;
        public static final int toggle_button_stroke_color_selector = 2131100905;
        public static final int toggler_button_color_selector = 2131100906;
        public static final int white = 2131100944;
        public static final int zs_sdk_card_bg_color = 2131100955;
        public static final int zs_sdk_circle_fill_color = 2131100956;
        public static final int zs_sdk_circle_stroke_color = 2131100957;
        public static final int zs_sdk_credential_blue_ink_color = 2131100958;
        public static final int zs_sdk_credential_font_picker_reset_icon_color = 2131100959;
        public static final int zs_sdk_credential_green_ink_color = 2131100960;
        public static final int zs_sdk_credential_red_ink_color = 2131100961;
        public static final int zs_sdk_details_card_frame_bg_color = 2131100962;
        public static final int zs_sdk_dialog_bg_color = 2131100963;
        /**
         * The day and night dividers have separate ids, 2131100964 and 2131100965. Looking up one
         * id always returns its own resource and never switches to the other.
         */
        public static final int zs_sdk_divider_color_day = 2131100964;
        public static final int zs_sdk_divider_color_night = 2131100965;
        public static final int zs_sdk_document_count_bg_color = 2131100966;
        public static final int zs_sdk_document_upload_bg_color = 2131100967;
        public static final int zs_sdk_drag_and_drop_bg_color = 2131100968;
        public static final int zs_sdk_drawing_pad_bg_color = 2131100969;
        public static final int zs_sdk_list_card_frame_bg_color = 2131100970;
        public static final int zs_sdk_login_bg_color = 2131100971;
        public static final int zs_sdk_nav_bar_bg_color = 2131100972;
        public static final int zs_sdk_pending_color = 2131100973;
        public static final int zs_sdk_pop_up_bg_color = 2131100974;
        public static final int zs_sdk_progress_bar_track_color = 2131100975;
        public static final int zs_sdk_request_tag_color = 2131100976;
        public static final int zs_sdk_toast_bg_color = 2131100977;
        public static final int zs_sdk_top_bar_bg_color = 2131100978;
        public static final int zs_sdk_upload_document_actions_icon_bg_color = 2131100979;
        public static final int zs_sdk_window_bg_colo_tab = 2131100980;
        public static final int zs_sdk_window_bg_color = 2131100981;

        private color() {}
    }

    /**
     * Dimension ids do not hold the size. A number inside a name, such as sign_sdk_10dp or
     * sign_sdk_text_size_12, is only part of the name. The real value comes from the resource and
     * is read with getDimension, getDimensionPixelSize or getDimensionPixelOffset, which convert
     * it to pixels for the current display density.
     */
    public static final class dimen {
        public static final int font_item_bg_shape_padding = 2131165466;
        public static final int font_item_padding = 2131165467;
        public static final int signSdkDefaultActionBarSize = 2131166299;
        public static final int signSdkEditorBtnHeight = 2131166300;
        public static final int signSdkFieldsWidgetIconHeight = 2131166301;
        public static final int signSdkFieldsWidgetIconWidth = 2131166302;
        public static final int signSdkFieldsWidgetLayoutPadding = 2131166303;
        public static final int signSdkItemViewPagerText = 2131166304;
        public static final int signSdkProfilePicHeight = 2131166305;
        public static final int signSdkProfilePicWidth = 2131166306;
        public static final int signSdkProfileToolbarElevation = 2131166307;
        public static final int signSdkProfileToolbarPicSize = 2131166308;
        public static final int signSdkProfileViewerImageHeight = 2131166309;
        public static final int signSdkProfileViewerImageWidth = 2131166310;
        public static final int signSdkProgressBarSmallSize = 2131166311;
        /**
         * signSdkSignatureInitialMinHeight (2131166312) and sign_sdk_signature_initial_min_height
         * (2131166346) are two separate resources despite their similar names, so changing one
         * leaves the other as it was. The same holds for signSdkTextInputLayoutMinHeight on the
         * next line and sign_sdk_text_input_layout_min_height (2131166347).
         */
        public static final int signSdkSignatureInitialMinHeight = 2131166312;
        public static final int signSdkTextInputLayoutMinHeight = 2131166313;
        public static final int signSdkViewpagerCurrentItemHorizontalMargin = 2131166314;
        public static final int signSdkViewpagerNextItemVisible = 2131166315;
        public static final int sign_sdk_10dp = 2131166318;
        public static final int sign_sdk_12dp = 2131166319;
        public static final int sign_sdk_150dp = 2131166320;
        public static final int sign_sdk_16dp = 2131166321;
        public static final int sign_sdk_20dp = 2131166322;
        public static final int sign_sdk_24dp = 2131166323;
        public static final int sign_sdk_32dp = 2131166324;
        public static final int sign_sdk_48dp = 2131166325;
        public static final int sign_sdk_4dp = 2131166326;
        public static final int sign_sdk_56dp = 2131166327;
        public static final int sign_sdk_8dp = 2131166328;
        public static final int sign_sdk_bottom_sheet_corner_radius = 2131166329;
        public static final int sign_sdk_bottom_sheet_drag_handle_padding = 2131166330;
        public static final int sign_sdk_bottom_sheet_top_padding = 2131166331;
        public static final int sign_sdk_bottom_sheet_width = 2131166332;
        public static final int sign_sdk_circle_height = 2131166333;
        public static final int sign_sdk_circle_width = 2131166334;
        public static final int sign_sdk_color_circle_height = 2131166335;
        public static final int sign_sdk_color_circle_width = 2131166336;
        public static final int sign_sdk_dashboard_document_height = 2131166337;
        public static final int sign_sdk_dashboard_document_width = 2131166338;
        public static final int sign_sdk_details_circle_size = 2131166339;
        public static final int sign_sdk_doc_status_circle_height = 2131166340;
        public static final int sign_sdk_doc_status_circle_width = 2131166341;
        public static final int sign_sdk_editor_recipient_circle_size = 2131166342;
        public static final int sign_sdk_load_more_progress_bar_size = 2131166343;
        public static final int sign_sdk_name_circle_size = 2131166344;
        public static final int sign_sdk_sign_user_item_avatar_size = 2131166345;
        public static final int sign_sdk_signature_initial_min_height = 2131166346;
        public static final int sign_sdk_text_input_layout_min_height = 2131166347;
        public static final int sign_sdk_text_size_12 = 2131166348;
        public static final int sign_sdk_text_size_14 = 2131166349;
        public static final int sign_sdk_text_size_16 = 2131166350;
        public static final int sign_sdk_text_size_18 = 2131166351;
        public static final int sign_sdk_text_size_20 = 2131166352;
        public static final int sign_sdk_text_size_20sp = 2131166353;
        public static final int sign_sdk_text_size_24 = 2131166354;
        public static final int sign_sdk_toolbar_back_arrow_padding = 2131166355;
        public static final int sign_sdk_toolbar_titleE_end_margin = 2131166356;
        public static final int sign_sdk_toolbar_title_start_margin = 2131166357;
        public static final int sign_sdk_upload_doc_more_btn_size = 2131166358;
        public static final int sign_sdk_upload_doc_progress_bg_size = 2131166359;
        public static final int sign_sdk_uploaded_doc_img_height = 2131166360;
        public static final int sign_sdk_uploaded_doc_img_width = 2131166361;
        public static final int sign_sdk_uploaded_doc_status_icon_padding = 2131166362;
        public static final int time_zone_drop_down_width = 2131166419;
        public static final int upload_document_card_padding = 2131166461;
        public static final int zs_sdk_app_divider_size = 2131166470;
        public static final int zs_sdk_bottom_sheet_bottom_margin = 2131166471;
        public static final int zs_sdk_bottom_sheet_navigation_icon_bg_size = 2131166472;
        public static final int zs_sdk_credential_margin = 2131166473;
        public static final int zs_sdk_dot_separator_size = 2131166474;
        public static final int zs_sdk_edit_fields_font_color_start_margin = 2131166475;
        public static final int zs_sdk_filter_top_margin = 2131166476;
        public static final int zs_sdk_image_circle_size = 2131166477;
        public static final int zs_sdk_image_circle_size_48 = 2131166478;
        public static final int zs_sdk_kba_options_selection_image_size = 2131166479;
        public static final int zs_sdk_kba_question_changer_button_size = 2131166480;
        public static final int zs_sdk_list_bottom_margin = 2131166481;
        public static final int zs_sdk_list_corner_radius = 2131166482;
        public static final int zs_sdk_main_card_corner_radius = 2131166483;
        public static final int zs_sdk_page_bottom_margin = 2131166484;
        public static final int zs_sdk_page_end_margin = 2131166485;
        public static final int zs_sdk_page_start_margin = 2131166486;
        public static final int zs_sdk_page_top_margin = 2131166487;
        public static final int zs_sdk_recipient_item_padding = 2131166488;
        public static final int zs_sdk_selected_font_circle_size = 2131166489;
        public static final int zs_sdk_sending_options_margin = 2131166490;
        public static final int zs_sdk_type_credential_text_size = 2131166491;
        public static final int zs_sdk_unselected_font_circle_size = 2131166492;
        public static final int zs_sdk_upload_card_in_between_space = 2131166493;
        public static final int zs_sdk_upload_card_size = 2131166494;

        private dimen() {}
    }
}
