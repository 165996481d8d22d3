/*
 * Has the same three fields as DatabaseAttachmentPage; DatabaseAttachmentModel holds its pages as
 * this type.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseAttachmentPageModel(
   var imageString: String,
   var page: Int,
   var isThumbnail: Boolean
)
