/*
 * Lists the recipient verification types, each with a type string, a display-name resource and a
 * numeric id.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.zoho.sign.sdk.AppResources

@Keep
enum class VerificationType(val type: String, @StringRes val displayName: Int , val id: Int) {
    EMAIL("EMAIL", AppResources.string.zsign_sdk_add_recipient_bottomsheet_email, 1),
    SMS("SMS", AppResources.string.zsign_sdk_add_recipient_bottomsheet_sms, 2),
    OFFLINE("OFFLINE", AppResources.string.zsign_sdk_add_recipient_bottomsheet_offline, 0),
    WHATSAPP("WHATSAPP", AppResources.string.zsign_sdk_verification_type_whatsapp, 9),
    KBA("KBA", AppResources.string.zs_sdk_verification_type_kba, 5),
    NONE("NONE", AppResources.string.zsign_sdk_text_validation_type_none, -1)
}
