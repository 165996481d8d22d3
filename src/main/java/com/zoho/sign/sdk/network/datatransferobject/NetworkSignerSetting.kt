/*
 * Carries a signer's permission flags plus redirect-page and image-field-mode options, which Gson
 * reads from JSON under the snake_case keys named in @SerializedName.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkSignerSetting(
    @Expose
    @SerializedName("allow_redirection")
    val isRedirectionAllowed: Boolean = false,

    @Expose
    @SerializedName("disable_download_pdf")
    val isDownloadPdfDisabled: Boolean = false,

    @Expose
    @SerializedName("allow_guest_suggestion_tooltip")
    val isGuestSuggestionTooltipAllowed: Boolean = false,

    @Expose
    @SerializedName("disable_sign_later")
    val isSignLaterDisabled: Boolean = false,

    @Expose
    @SerializedName("disable_forward")
    val isForwardDisabled: Boolean = false,

    @Expose
    @SerializedName("disable_send_email")
    val isSendEmailDisabled: Boolean = false,

    @Expose
    @SerializedName("redirect_pages")
    val redirectPages: NetworkRedirectPages? = null,

    @Expose
    @SerializedName("allowed_image_field_modes")
    val allowedImageFieldModes: NetworkAllowedImageFieldModes? = null
)
