/*
 * Describes one document page's image, which may be null, with its page number and thumbnail flag.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainDocumentPage(
    val imageString: String? = null,
    val page: Int = 0,
    val isThumbnail: Boolean = false
)
