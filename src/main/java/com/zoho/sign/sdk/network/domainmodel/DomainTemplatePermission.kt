package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/** What the user's profile allows on templates. */
@Keep
data class DomainTemplatePermission(
    val create: Boolean = false,
    val delete: String = "",
    val documentDraft: Boolean = false,
    val documentSend: Boolean = false,
    val modify: String = ""
)
