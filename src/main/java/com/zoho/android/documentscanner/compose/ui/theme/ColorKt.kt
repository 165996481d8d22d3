/*
 * Defines the app's Compose colours as packed ARGB longs, where the top byte is alpha (0xFF
 * opaque, 0x00 fully transparent) and the low three bytes are RGB. Public values feed the colour
 * schemes and dark/light helpers in ThemeKt, while private ones are visible only inside this file.
 * Each theme accent (red, blue, orange, green, purple, pink, indigo) has a primary, a darker
 * secondary and folder fill and stroke tints that reuse the primary's RGB at lower alpha. All are
 * top-level vals, initialised once in source order.
 */
package com.zoho.android.documentscanner.compose.ui.theme

import androidx.compose.ui.graphics.Color

private val Purple80: Color = Color(0xFFD0BCFF)

private val PurpleGrey80: Color = Color(0xFFCCC2DC)

private val Pink80: Color = Color(0xFFEFB8C8)

private val Purple40: Color = Color(0xFF6650A4)

private val PurpleGrey40: Color = Color(0xFF625B71)

private val Pink40: Color = Color(0xFF7D5260)

/**
 * Its RGB equals the "#E53935" theme code that getThemeColorScheme maps to redColorScheme, where
 * this is the primary and colorPrimaryRedDark the secondary.
 */
val colorPrimaryRed: Color = Color(0xFFE53935)

private val colorPrimary: Color = Color(0xFF2196F3)

/**
 * Same RGB as colorPrimary with alpha 0x66, which is 102/255, about 40% opacity.
 */
private val colorPrimary_alpha: Color = Color(0x662196F3)

val colorPrimaryRedDark: Color = Color(0xFFC72323)

private val colorPrimaryLight: Color = Color(0xFF6EC6FF)

private val colorAccent: Color = Color(0xFFE53935)

/**
 * Alpha 0x1A is 26/255, about 10%, so the fill is a faint wash of the red accent; the stroke below
 * uses 0x80 (128/255, about 50%) of the same RGB, so the outline reads stronger than the fill. The
 * other accents' folder pairs follow the same two alphas.
 */
private val folder_bg_color_red: Color = Color(0x1AE53935)

private val folder_stroke_color_red: Color = Color(0x80E53935)

private val bpTransparent_black: Color = Color(0x7F000000)

/**
 * Alpha 0x9A is 154/255, about 60% over a light grey.
 */
private val bpTransparent_full: Color = Color(0x9AE3E3E2)

private val black: Color = Color(0xFF000000)

/**
 * Public because getOverlayColor returns it in the light theme; 0x66 gives about 40% black.
 */
val black_alpha_40: Color = Color(0x66000000)

private val black_alpha_20: Color = Color(0x33000000)

private val white_alpha_40: Color = Color(0x66FFFFFF)

private val white_alpha_20: Color = Color(0x33FFFFFF)

/**
 * Alpha 0xC3 is 195/255, about 76% opacity.
 */
private val black_alpha_80: Color = Color(0xC3000000)

/**
 * Primary of blueColorScheme, which getThemeColorScheme returns both for "#2979FF" and for any
 * theme code it does not recognise.
 */
val colorPrimaryBlue: Color = Color(0xFF2979FF)

val colorPrimaryDarkBlue: Color = Color(0xFF006DEB)

private val colorAccentBlue: Color = Color(0xFF2979FF)

/**
 * Primary of DarkColorScheme, used whenever the resolved theme is dark, whatever accent is chosen.
 */
val color_primary_dark: Color = Color(0xFF2D2D2C)

/**
 * Secondary and background of DarkColorScheme; tab_selected_dark_bg_color aliases it, so changing
 * it changes both.
 */
val colorPrimaryDarkTwo: Color = Color(0xFF262625)

private val dark: Color = Color(0xFF000000)

private val settings_activity_background_dark: Color = Color(0xFF262625)

/**
 * Tertiary of DarkColorScheme.
 */
val colorAccentDark: Color = Color(0xFF4885ED)

private val folder_bg_color_blue: Color = Color(0x1A0247FE)

private val folder_stroke_color_blue: Color = Color(0x800247FE)

/**
 * getCardColor returns this in the dark theme and plain white otherwise.
 */
val card_view_color_dark: Color = Color(0xFF303133)

/**
 * Alpha 0x1F is 31/255, about 12%, over the 0x969696 grey; the dark folder, divider and share-list
 * backgrounds use this exact value.
 */
private val documents_grid_card_color_dark: Color = Color(0x1F969696)

private val alpha_white: Color = Color(0x4DFFFFFF)

/**
 * Alias of alpha_white, which must stay declared above it because top-level initialisers run in
 * source order.
 */
private val documents_grid_card_color_light: Color = alpha_white

/**
 * Opaque form of the 0x969696 grey; getOverlayColor returns it in the dark theme in place of
 * black_alpha_40.
 */
val work_flow_items_dark: Color = Color(0xFF969696)

private val folder_bg_color_light: Color = Color(0xFFEDEDED)

private val folder_bg_color_dark: Color = Color(0x1F969696)

private val tag_header_text_color: Color = Color(0xFF808080)

private val folder_stroke_color_dark: Color = Color(0xFFD3D3D3)

private val blue_selection_color: Color = Color(0xFF3B9EFF)

private val gray_light_color: Color = Color(0xFF918E8E)

private val hint_text_color: Color = Color(0xFF9E9E9E)

private val divider_color: Color = Color(0xFFE6E6E6)

private val dark_gray: Color = Color(0xFF666666)

private val filter_bg: Color = Color(0xFF1B191B)

val colorPrimaryOrange: Color = Color(0xFFFF7900)

private val colorAccentOrange: Color = Color(0xFFFF7900)

val colorPrimaryDarkOrange: Color = Color(0xFFC43E00)

private val folder_bg_color_orange: Color = Color(0x1AFF7900)

private val folder_stroke_color_orange: Color = Color(0x80FF7900)

/**
 * Its RGB equals the "#00BF62" code that selects greenColorScheme.
 */
val colorPrimaryGreen: Color = Color(0xFF00BF62)

private val colorAccentGreen: Color = Color(0xFF00BF62)

val colorPrimaryDarkGreen: Color = Color(0xFF197300)

private val folder_bg_color_Green: Color = Color(0x1A00BF62)

private val folder_stroke_color_Green: Color = Color(0x8000BF62)

val colorPrimaryPurple: Color = Color(0xFFAE30D1)

private val colorAccentPurple: Color = Color(0xFFAE30D1)

val colorPrimaryDarkPurple: Color = Color(0xFF7903A1)

private val folder_bg_color_Purple: Color = Color(0x1AAE30D1)

private val folder_stroke_color_Purple: Color = Color(0x80AE30D1)

val colorPrimaryPink: Color = Color(0xFFE04E7B)

private val colorAccentPink: Color = Color(0xFFE04E7B)

val colorPrimaryDarkPink: Color = Color(0xFF9C3656)

private val folder_bg_color_Pink: Color = Color(0x1AE04E7B)

private val folder_stroke_color_Pink: Color = Color(0x80E04E7B)

val colorPrimaryIndigo: Color = Color(0xFF3043BF)

private val colorAccentIndigo: Color = Color(0xFF3043BF)

val colorPrimaryDarkIndigo: Color = Color(0xFF212E85)

private val folder_bg_color_Indigo: Color = Color(0x1A3043BF)

private val folder_stroke_color_Indigo: Color = Color(0x803043BF)

/**
 * Alias of divider_color, so editing divider_color also changes the light-theme divider returned
 * by getDividerColor.
 */
val divider_color_for_light_theme: Color = divider_color

/**
 * Dark-theme divider: the 12% grey tint rather than an opaque line.
 */
val divider_color_for_dark_theme: Color = Color(0x1F969696)

private val primary_text_color: Color = Color(0xFF333333)

private val secondary_text_color: Color = Color(0xFF969696)

private val white: Color = Color(0xFFFFFFFF)

/**
 * getShareIntentListBg picks this opaque near-white in the light theme and the 12% grey tint below
 * in the dark theme.
 */
val share_intent_list_bg_light: Color = Color(0xFFF7F7F7)

val share_intent_list_bg_dark: Color = Color(0x1F969696)

private val separator_color: Color = Color(0x8F969696)

private val grey_black: Color = Color(0x4D000000)

private val grey_light: Color = Color(0xFFE7E8E8)

/**
 * getIconColor returns this value whichever theme is active.
 */
val icon_color: Color = Color(0xFF797575)

private val black_transparent: Color = Color(0x80000000)

private val tag_delete_popup_color: Color = Color(0xBF000000)

private val win_background_grey: Color = Color(0xFFD5D4D4)

private val light_gray: Color = Color(0xFFABABAB)

private val background_eee: Color = Color(0xFFEEEEEE)

/**
 * Zero alpha makes this fully transparent regardless of RGB; bpTransparent, shadow_start and
 * shadow_end hold the same value.
 */
private val transparent: Color = Color(0x00000000)

private val semi_transparent: Color = Color(0x44000000)

private val border_transparent: Color = Color(0x22000000)

private val border_stoke_color: Color = Color(0x55000000)

private val actionbar_text_color: Color = Color(0xFFFFFFFF)

private val default_circle_indicator_fill_color: Color = Color(0xFFFFFFFF)

private val default_circle_indicator_page_color: Color = Color(0x00000000)

private val default_circle_indicator_stroke_color: Color = Color(0xFF000000)

private val activity_background: Color = Color(0xFFF5F5F5)

private val onboarding_sync_screen_bg_color: Color = Color(0xFF659DEB)

private val onboarding_img_text_screen_bg_color: Color = Color(0xFFB56CE6)

private val onboarding_sign_doc_screen_bg_color: Color = Color(0xFF7CC975)

private val onboarding_translate_screen_bg_color: Color = Color(0xFFE8B261)

private val onBoarding_cloud_sync_bg: Color = Color(0xFF659DEB)

private val onBoarding_img_to_txt_bg: Color = Color(0xFFB56CE6)

private val onBoarding_sign_doc_bg: Color = Color(0xFF7CC975)

private val onBoarding_translate_txt_bg: Color = Color(0xFFE8B261)

private val current_brush_color: Color = Color(0xFF333333)

private val header_alpha_black: Color = Color(0x7F000000)

private val sketch_seperator: Color = Color(0xFFDEDEDE)

private val sketch_title_color: Color = Color(0xFF333333)

private val sketch_preview_circle_bg_clr: Color = Color(0xFFF2F2F2)

private val sketch_preview_circle_stroke_clr: Color = Color(0xFFCCCCCC)

private val brush_bg_circle_clr: Color = Color(0xFFCCCCCC)

private val brush_bg_circle_stroke_clr: Color = Color(0xFF000000)

private val color_picker_bg: Color = Color(0xFFF7F7F7)

private val bottombar_color: Color = Color(0xFF1F1F1F)

private val alert_dialog_positive_btn_color: Color = Color(0xFF009688)

private val last_drive_back_up_txt_color: Color = Color(0xFF737373)

private val unchecked_switch_compat_color: Color = Color(0xFFEBEBEB)

private val unchecked_switch_compat_track_color: Color = Color(0xFFA3A3A3)

/**
 * Background of all seven light accent schemes in ThemeKt.
 */
val app_background: Color = Color(0xFFF7F7F7)

private val colorControlNormal: Color = Color(0xFF969696)

private val alpha_black_medium_dark: Color = Color(0x77000000)

private val bpTransparent: Color = Color(0x00000000)

private val onboarding_btn_color: Color = Color(0xFF1976D2)

/**
 * Alpha 0x77 is 119/255, about 47% black, used by getTagBackgroundColor in the dark theme.
 */
val tag_background_color_dark: Color = Color(0x77000000)

private val tag_selected_background_color_dark: Color = Color(0xCCFFFFFF)

private val tag_selected_background_color: Color = Color(0xCC000000)

/**
 * Light-theme tag background: black at about 10% opacity.
 */
val tag_background_color: Color = Color(0x1A000000)

private val zia_suggestions_text_color: Color = Color(0xFF999999)

private val gray: Color = Color(0xFF444444)

private val more_option_black_80: Color = Color(0xCC000000)

private val passcode_details: Color = Color(0xE1FFFFFF)

private val web_intro_num_bg_color: Color = Color(0xFFE7E7E8)

private val web_intro_num_bg_color_dark: Color = Color(0xFFA4A4A8)

private val rem_time_exceed_bg_color: Color = Color(0xFFD4D7DA)

private val bgTransparentGrey: Color = Color(0xB7171717)

/**
 * Alpha 0x03 is 3/255, so this is almost invisible whatever its RGB.
 */
private val bgTransparentWhite: Color = Color(0x03E60808)

private val bg_grey_camera_view: Color = Color(0xFF363437)

private val bg_light_grey_camera_view: Color = Color(0xFF565357)

private val yellow: Color = Color(0xFFFFC107)

private val charcoal: Color = Color(0xFF394249)

private val medium_jungle_green: Color = Color(0xFF273238)

private val shadow_end: Color = Color(0x00000000)

private val shadow_start: Color = Color(0x00000000)

private val table_bg: Color = Color(0xFFF7F7F7)

private val reset_btn_color: Color = Color(0xFFFF8080)

private val tab_bg_light_color: Color = Color(0xEEE3E3E2)

private val tab_bg_dark_color: Color = Color(0xFF5A5A58)

/**
 * Shares its value with the dark scheme's secondary and background.
 */
private val tab_selected_dark_bg_color: Color = colorPrimaryDarkTwo

private val tab_selected_light_bg_color: Color = Color(0xFFFFFFFF)

private val dark_grey_sketch: Color = Color(0xFF010001)

private val dark_grey_sketch_bottom_tool: Color = Color(0xFF353435)

private val color_spot_yellow: Color = Color(0xFFFFD53E)

private val color_spot_red: Color = Color(0xFFFF4C4C)

private val color_spot_green: Color = Color(0xFF31D054)

private val color_spot_blue: Color = Color(0xFF3AA1FF)

private val color_spot_purple: Color = Color(0xFFF76FEB)

private val color_spot_voilet: Color = Color(0xFF6203F1)

private val holo_blue_bright: Color = Color(0xFF00DDFF)

private val holo_green_light: Color = Color(0xFF99CC00)

private val holo_orange_light: Color = Color(0xFFFFBB33)

private val holo_red_light: Color = Color(0xFFFF4444)

private val mb_gray: Color = Color(0xFFDEDEDE)

private val mb_green: Color = Color(0xFF99CC00)

private val mb_green_dark: Color = Color(0xFF6D9B00)

private val circle_bg_color: Color = Color(0xFFD4D5D8)

private val light_blue_600: Color = Color(0xFF039BE5)

private val light_blue_900: Color = Color(0xFF01579B)

private val light_blue_A200: Color = Color(0xFF40C4FF)

private val light_blue_A400: Color = Color(0xFF00B0FF)

private val black_overlay: Color = Color(0x66000000)
