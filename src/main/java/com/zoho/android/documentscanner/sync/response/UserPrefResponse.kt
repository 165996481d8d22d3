package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

// region: UserPrefResponse
class UserPrefResponse : BaseResponse() {
    /**
     * Every field is nullable and starts as null, so a preference missing from the response stays
     * apart from an explicit false or empty value.
     */
    @SerializedName("crop_after_scan")
    var crop_after_scan: Boolean? = null

    @SerializedName("device_theme_enable")
    var device_theme_enable: Boolean? = null

    @SerializedName("email_template")
    var email_template: String? = null

    @SerializedName("name_template")
    var name_template: String? = null

    @SerializedName("nightmode_enable")
    var nightmode_enable: Boolean? = null

    @SerializedName("ocr_language")
    var ocr_language: String? = null

    @SerializedName("save_to_gallery")
    var save_to_gallery: Boolean? = null

    @SerializedName("start_with_camera")
    var start_with_camera: Boolean? = null

    @SerializedName("theme_code")
    var theme_code: String? = null

    @SerializedName("translate_language")
    var translate_language: String? = null
}
// endregion
