/*
 * Holds the signer settings as Gson reads and writes them. Each property maps to a snake_case JSON
 * key through @SerializedName, and @Expose marks it for serializers that only include exposed
 * fields.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults. redirectPages and allowedImageFieldModes can be null
 * and need null checks.
 */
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
