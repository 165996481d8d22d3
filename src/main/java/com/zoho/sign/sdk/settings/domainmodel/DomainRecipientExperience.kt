/*
 * Holds a domain's recipient settings in a mutable data class: permission flags, an attachment
 * visibility setting, and redirect URLs for signing, declining and skipping.
 */
package com.zoho.sign.sdk.settings.domainmodel

/**
 * With no arguments, every flag is false except isFreeLicense, which is true.
 */
data class DomainRecipientExperience(
    var isAssignToSomeOneElseEnabled: Boolean = false,
    var isSkipSigningEnabled: Boolean = false,
    var isDownloadDocumentEnabled: Boolean = false,
    var isEmailDocumentEnabled: Boolean = false,
    var recipientAttachmentVisibilityConfig: Int = 0,
    var isRedirectionAllowed: Boolean = false,
    var signingDocumentRedirectionUrl: String = "",
    var decliningDocumentRedirectionUrl: String = "",
    var skippingDocumentRedirectionUrl: String = "",
    var isFreeLicense: Boolean = true,
)
