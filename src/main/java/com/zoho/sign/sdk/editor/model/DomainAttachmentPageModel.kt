/*
 * One page's image string, page number and thumbnail flag, all defaulted.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainAttachmentPageModel(
    val imageString: String = "",
    val page: Int = 0,
    val isThumbnail: Boolean = false
)
