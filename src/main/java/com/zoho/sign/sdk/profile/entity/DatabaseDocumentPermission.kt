/*
 * Holds a document's correct, delete, draft and send permissions as strings, each defaulting to
 * empty, with @Keep so code shrinking keeps it.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseDocumentPermission(
    val correct: String = "",
    val delete: String = "",
    val draft: String = "",
    val send: String = ""
)
