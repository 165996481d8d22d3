/*
 * Carries one page's image string, page number and thumbnail flag, all defaulted.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainAttachmentPage(
    val imageString: String = "",
    val page: Int = 0,
    val isThumbnail: Boolean = false
)
