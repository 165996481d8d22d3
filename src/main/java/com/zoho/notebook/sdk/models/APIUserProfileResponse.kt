/*
 * Carries a user profile result as mutable properties: status, code and message, plus account
 * identifiers, preferences and usage figures. The class implements Serializable, so every field
 * type here, including Date, has to stay serializable for instances to be written out. Unlike the
 * extra-settings model, its preference booleans start true, and imageGrouping and sorting start
 * with fixed strings.
 */
package com.zoho.notebook.sdk.models

import java.io.Serializable
import java.util.Date

class APIUserProfileResponse : Serializable {

    var status: String? = null
    var code: Int = 0
    var message: String? = null
    var isActive_account: Boolean = false
    var zoid: String? = null
    var zuid: String? = null
    var email: String? = null
    var username: String? = null
    var time_zone: String? = null
    var editorFont: String? = null
    var referral_code: String? = null
    var invite_url: String? = null
    var default_notecard_color: String? = null
    var default_cover_image_id: String? = null
    var created_time: Date? = null
    var upload_image_quality: String? = null
    var default_notebook_id: String? = null
    var consumed_space: Long = 0
    var editorFontSize: Int = 0
    var reminder_email: Int = 0
    var isShowAllNotes = true
    var isSendCrashReports = true
    var isSendUsageReports = true
    var isShowTimeOnNote = true
    var isShowRecentNotesInWidgets = true
    var isEnableHyperlink = true
    var isEnableSmartness = true
    var imageGrouping = "SINGLE"
    var sorting = "CUSTOM"
    var isShow_privacy = true
    var isShow_smartcard_privacy = true
    var isZia_suggestions_enabled = true
}
