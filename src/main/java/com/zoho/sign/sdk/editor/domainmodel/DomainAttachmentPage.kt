/*
 * Describes one attachment page's image, page number and thumbnail flag.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainAttachmentPage(
    val imageString: String = "",
    val page: Int = 0,
    val isThumbnail: Boolean = false
)
