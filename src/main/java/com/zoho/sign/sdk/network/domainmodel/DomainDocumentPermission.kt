/*
 * Holds four request permissions as strings, each empty by default.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainDocumentPermission(
    val correct: String = "",
    val delete: String = "",
    val draft: String = "",
    val send: String = "",
)
