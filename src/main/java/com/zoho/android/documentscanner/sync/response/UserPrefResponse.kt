package com.zoho.android.documentscanner.sync.response

import S9.c_2

// region: UserPrefResponse
class UserPrefResponse : BaseResponse() {
    /**
     * Every field is nullable and starts as null, so a preference missing from the response stays
     * apart from an explicit false or empty value.
     */
    @c_2("crop_after_scan")
    var crop_after_scan: Boolean? = null

    @c_2("device_theme_enable")
    var device_theme_enable: Boolean? = null

    @c_2("email_template")
    var email_template: String? = null

    @c_2("name_template")
    var name_template: String? = null

    @c_2("nightmode_enable")
    var nightmode_enable: Boolean? = null

    @c_2("ocr_language")
    var ocr_language: String? = null

    @c_2("save_to_gallery")
    var save_to_gallery: Boolean? = null

    @c_2("start_with_camera")
    var start_with_camera: Boolean? = null

    @c_2("theme_code")
    var theme_code: String? = null

    @c_2("translate_language")
    var translate_language: String? = null
}
// endregion
