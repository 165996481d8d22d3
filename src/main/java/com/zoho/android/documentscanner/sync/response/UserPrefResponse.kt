/*
 * Holds user preference values that Gson fills from the JSON keys named in @SerializedName, on top
 * of BaseResponse.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

// region: UserPrefResponse
class UserPrefResponse : BaseResponse() {
    /**
     * Every field is nullable with a null default, so null means the reply did not carry that key;
     * for the Booleans this gives a third state beside true and false.
     */
    @SerializedName("crop_after_scan")
    var cropAfterScan: Boolean? = null

    @SerializedName("device_theme_enable")
    var deviceThemeEnable: Boolean? = null

    @SerializedName("email_template")
    var emailTemplate: String? = null

    @SerializedName("name_template")
    var nameTemplate: String? = null

    @SerializedName("nightmode_enable")
    var nightmodeEnable: Boolean? = null

    @SerializedName("ocr_language")
    var ocrLanguage: String? = null

    @SerializedName("save_to_gallery")
    var saveToGallery: Boolean? = null

    @SerializedName("start_with_camera")
    var startWithCamera: Boolean? = null

    @SerializedName("theme_code")
    var themeCode: String? = null

    @SerializedName("translate_language")
    var translateLanguage: String? = null
}
// endregion
