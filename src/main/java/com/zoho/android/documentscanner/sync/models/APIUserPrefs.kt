/*
 * Mirrors user preferences for theme, OCR and translation languages, name and email templates, and
 * scan behaviour, each under an explicit snake_case JSON key.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and starts null; under Gson's default settings null fields are left out,
 * so only the preferences that were set get written.
 */
class APIUserPrefs {
    @SerializedName("device_theme_enable")
    var deviceThemeEnable: Boolean? = null
    @SerializedName("nightmode_enable")
    var nightmodeEnable: Boolean? = null
    @SerializedName("theme_code")
    var themeCode: String? = null
    @SerializedName("ocr_language")
    var ocrLanguage: String? = null
    @SerializedName("translate_language")
    var translateLanguage: String? = null
    @SerializedName("name_template")
    var nameTemplate: String? = null
    @SerializedName("email_template")
    var emailTemplate: String? = null
    @SerializedName("start_with_camera")
    var startWithCamera: Boolean? = null
    @SerializedName("crop_after_scan")
    var cropAfterScan: Boolean? = null
    @SerializedName("save_to_gallery")
    var saveToGallery: Boolean? = null
}
