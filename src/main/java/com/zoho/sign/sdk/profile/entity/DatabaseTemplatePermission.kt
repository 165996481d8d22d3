/*
 * Records template permissions, with create, draft and send as flags and delete and modify as
 * strings.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseTemplatePermission(
    val create: Boolean = false,
    val delete: String = "",
    val documentDraft: Boolean = false,
    val documentSend: Boolean = false,
    val modify: String = ""
)
