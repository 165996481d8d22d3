package com.zoho.android.documentscanner.sync.models

/**
 * Every preference is nullable and starts null, so an unset preference stays distinguishable from
 * false.
 */
class APIUserPrefs {
    var device_theme_enable: Boolean? = null
    var nightmode_enable: Boolean? = null
    var theme_code: String? = null
    var ocr_language: String? = null
    var translate_language: String? = null
    var name_template: String? = null
    var email_template: String? = null
    var start_with_camera: Boolean? = null
    var crop_after_scan: Boolean? = null
    var save_to_gallery: Boolean? = null
}
