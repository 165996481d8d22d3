/*
 * One document page with an optional image string, a page number that defaults to 0, and a
 * thumbnail flag.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseDocumentPage(
    val imageString: String? = null,
    val page: Int = 0,
    val isThumbnail: Boolean = false
)
