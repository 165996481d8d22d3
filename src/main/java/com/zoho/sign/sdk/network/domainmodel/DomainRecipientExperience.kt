package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/** What recipients may do while signing, and where they are sent afterwards. */
@Keep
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
    var appendRequestId: Boolean = false,
    var appendActionId: Boolean = false,
    var isFreeLicense: Boolean = true
)
