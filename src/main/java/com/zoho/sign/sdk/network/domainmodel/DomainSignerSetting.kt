/*
 * Immutable set of signer option flags, all false by default, plus optional redirect pages and a
 * mutable, nullable holder of allowed image field modes.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainSignerSetting(
    val isRedirectionAllowed: Boolean = false,
    val isDownloadPdfDisabled: Boolean = false,
    val isGuestSuggestionTooltipAllowed: Boolean = false,
    val isSignLaterDisabled: Boolean = false,
    val isForwardDisabled: Boolean = false,
    val isSendEmailDisabled: Boolean = false,
    val redirectPages: DomainRedirectPages? = null,
    var allowedImageFieldModes: com.zoho.sign.sdk.network.domainmodel.DomainAllowedImageFieldModes? = null
)
