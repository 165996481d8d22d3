/*
 * Lists the recipient delivery modes, each pairing a mode string with a string resource for its
 * display name; @Keep stops code shrinking from removing or renaming the enum.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.zoho.sign.sdk.AppResources

@Keep
enum class DeliveryModeType(val modeType: String, @StringRes val displayName: Int) {
    EMAIL("EMAIL", AppResources.string.zsign_sdk_add_recipient_bottomsheet_delivery_mode_email),
    EMAIL_SMS("EMAIL_SMS", AppResources.string.zsign_sdk_add_recipient_bottomsheet_delivery_mode_email_sms),
    EMAIL_WHATSAPP("EMAIL_WHATSAPP", AppResources.string.zsign_sdk_delivery_mode_email_whatsapp)
}
