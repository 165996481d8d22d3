package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/** The signer settings of a received request, stored in its signerSetting column. */
@Keep
data class DatabaseSignerSetting(
    val isRedirectionAllowed: Boolean = false,
    val isDownloadPdfDisabled: Boolean = false,
    val isGuestSuggestionTooltipAllowed: Boolean = false,
    val isSignLaterDisabled: Boolean = false,
    val isForwardDisabled: Boolean = false,
    val isSendEmailDisabled: Boolean = false
)
