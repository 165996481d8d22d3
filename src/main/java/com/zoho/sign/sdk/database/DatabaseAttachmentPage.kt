/*
 * Holds one page image string, its page number and thumbnail flag.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseAttachmentPage(
    var imageString: String,
    var page: Int,
    var isThumbnail: Boolean
)
