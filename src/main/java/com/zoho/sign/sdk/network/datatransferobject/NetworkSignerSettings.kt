/*
 * Holds the same signer options as NetworkSignerSetting under the same JSON keys, plus
 * recipient_attachments_visible_to as an integer, with property names that mirror the disable_ and
 * allow_ keys.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Fields are declared in a different order from NetworkSignerSetting, which does not matter to
 * Gson because it matches by key name; a missing recipient_attachments_visible_to yields 0.
 */
@Keep
data class NetworkSignerSettings(
    @Expose
    @SerializedName("allow_redirection")
    val allowRedirection: Boolean = false,

    @Expose
    @SerializedName("recipient_attachments_visible_to")
    val recipientAttachmentVisibleTo: Int = 0,

    @Expose
    @SerializedName("disable_download_pdf")
    val disableDownloadPdf: Boolean = false,

    @Expose
    @SerializedName("allow_guest_suggestion_tooltip")
    val allowGuestSuggestionToolTip: Boolean = false,

    @Expose
    @SerializedName("disable_sign_later")
    val disableSignLater: Boolean = false,

    @Expose
    @SerializedName("redirect_pages")
    val redirectPages: NetworkRedirectPages? = null,

    @Expose
    @SerializedName("disable_forward")
    val disableForward: Boolean = false,

    @Expose
    @SerializedName("disable_send_email")
    val disableSendEmail: Boolean = false,

    @Expose
    @SerializedName("allowed_image_field_modes")
    val allowedImageFieldModes: NetworkAllowedImageFieldModes? = null

)
