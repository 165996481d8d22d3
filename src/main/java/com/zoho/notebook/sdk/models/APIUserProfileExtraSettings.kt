/*
 * Holds user profile settings as mutable properties with no behavior. Most are nullable strings
 * that start as null, the two booleans start false, and reminder_email starts at 0.
 */
package com.zoho.notebook.sdk.models

class APIUserProfileExtraSettings {
    var isShow_smartcard_privacy: Boolean = false
    var isZia_suggestions_enabled: Boolean = false
    var auto_phonelink_in_editor: String? = null
    var smart_parse: String? = null
    var send_crash_reports: String? = null
    var send_usage_reports: String? = null
    var image_grouping: String? = null
    var content_font_size: String? = null
    var editor_font: String? = null
    var reminder_email: Int = 0
    var show_all_notes: String? = null
    var show_recent_notes_in_widgets: String? = null
    var show_time_on_note: String? = null
    var sorting: String? = null
    var upload_image_quality: String? = null
}
