/*
 * One stored page image, with a flag for whether it is a thumbnail.
 */
package com.zoho.sign.sdk.database.entity

data class DatabaseAttachmentPage(
    var imageString: String,
    var page: Int,
    var isThumbnail: Boolean
)
