/*
 * Signer options: six read-only flags that all default to false, plus optional redirect pages;
 * only the image field modes can be reassigned after construction.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainSignerSetting(
    val isRedirectionAllowed: Boolean = false,
    val isDownloadPdfDisabled: Boolean = false,
    val isGuestSuggestionTooltipAllowed: Boolean = false,
    val isSignLaterDisabled: Boolean = false,
    val isForwardDisabled: Boolean = false,
    val isSendEmailDisabled: Boolean = false,
    val redirectPages: DomainRedirectPages? = null,
    var allowedImageFieldModes: DomainAllowedImageFieldModes? = null
)
