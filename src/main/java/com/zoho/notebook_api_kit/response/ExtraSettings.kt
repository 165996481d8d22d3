/*
 * Maps a JSON settings block onto nullable private properties with kotlinx.serialization, pairing
 * each snake_case key named in @SerialName with one property. Every property defaults to null, so
 * the generated serializer treats each key as optional. A key missing from the payload, or sent as
 * JSON null, leaves its property null instead of failing the decode.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer reads and writes these private properties directly, so decoding
 * fills them without public accessors.
 */
@Serializable
class ExtraSettings {
    @SerialName("add_zcontact")
    private var addZcontact: Boolean? = null

    @SerialName("allow_reader_content")
    private var allowReaderContent: Boolean? = null

    @SerialName("auto_phonelink_in_editor")
    private var autoPhonelinkInEditor: Boolean? = null

    @SerialName("default_noteboard_created")
    private var defaultNoteboardCreated: Boolean? = null

    @SerialName("docs_domain")
    private var docsDomain: String? = null

    @SerialName("editor_font")
    private var editorFont: String? = null

    @SerialName("image_grouping")
    private var imageGrouping: String? = null

    @SerialName("list_view")
    private var listView: Boolean? = null

    @SerialName("night_mode")
    private var nightMode: Boolean? = null

    @SerialName("note_content_font_size")
    private var noteContentFontSize: String? = null

    @SerialName("content_font_size")
    private var contentFontSize: String? = null

    @SerialName("web_font_size")
    private var webFontSize: String? = null

    @SerialName("desktop_font_size")
    private var desktopFontSize: String? = null

    @SerialName("noteboards_sorting")
    private var noteboardsSorting: String? = null

    @SerialName("notebooks_sorting")
    private var notebooksSorting: String? = null

    @SerialName("notes_sorting")
    private var notesSorting: String? = null

    /**
     * Decoded from a JSON array of strings. An empty array gives an empty list, which differs from
     * null when the key is absent.
     */
    @SerialName("recent_note_colors")
    private var recentNoteColors: List<String>? = null

    @SerialName("reminder_email")
    private var reminderEmail: String? = null

    @SerialName("send_crash_reports")
    private var sendCrashReports: Boolean? = null

    @SerialName("send_usage_reports")
    private var sendUsageReports: Boolean? = null

    @SerialName("show_all_notes")
    private var showAllNotes: Boolean? = null

    @SerialName("show_link_preview")
    private var showLinkPreview: Boolean? = null

    @SerialName("show_recent_notes_in_widgets")
    private var showRecentNotesInWidgets: Boolean? = null

    @SerialName("show_smartcard_privacy")
    private var showSmartcardPrivacy: Boolean? = null

    @SerialName("show_time_on_note")
    private var showTimeOnNote: Boolean? = null

    @SerialName("smart_parse")
    private var smartParse: Boolean? = null

    @SerialName("sorting")
    private var sorting: String? = null

    @SerialName("sticky_note")
    private var stickyNote: Boolean? = null

    @SerialName("upload_image_quality")
    private var uploadImageQuality: String? = null

    @SerialName("web_app_last_viewed")
    private var webAppLastViewed: String? = null

    @SerialName("web_app_location_permission")
    private var webAppLocationPermission: String? = null

    @SerialName("web_app_tips_status")
    private var webAppTipsStatus: String? = null

    @SerialName("zia_suggestions_enabled")
    private var ziaSuggestionsEnabled: Boolean? = null

    @SerialName("custom_sorting")
    private var customSorting: CustomSorting? = null

    @SerialName("smart_transcript")
    private var smartTranscript: Boolean? = null

    /**
     * A new setting needs the same nullable type and null default, so that payloads lacking its
     * key still decode.
     */
    @SerialName("auto_transcribe")
    private var autoTranscribe: Boolean? = null

}
