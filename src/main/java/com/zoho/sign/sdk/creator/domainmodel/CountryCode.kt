/*
 * Holds one country's name, flag, code and dial code; Gson fills dialCode from the dial_code key.
 */
package com.zoho.sign.sdk.creator.domainmodel

import com.google.gson.annotations.SerializedName

data class CountryCode(
    val name : String,
    val flag : String,
    val code : String,
    @SerializedName("dial_code")
    val dialCode : String) {
}
