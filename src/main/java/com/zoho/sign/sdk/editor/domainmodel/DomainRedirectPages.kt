/*
 * The sign outcome strings are nullable but default to empty, not null, and both append flags
 * start false.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainRedirectPages(val signSuccess: String? = "", val signLater: String?= "",val signDecline: String? = "", val appendRequestId: Boolean = false, val appendActionId: Boolean = false)
