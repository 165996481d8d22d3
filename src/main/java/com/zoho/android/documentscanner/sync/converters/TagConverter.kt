/*
 * Copies fields from a TagResponse onto a local Tag, overwriting a field only when the response
 * supplies a non-null value for it, so absent fields keep their local values.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.sync.response.TagResponse
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Date

internal object TagConverter {

    fun applyTagResponse(tag: Tag, response: TagResponse) {

        response.createdTime?.let {
            // Date(long) reads the converted value as milliseconds since the epoch.
            tag.createdDate = Date(it.toLong())
        }
        response.modifiedTime?.let {
            tag.modifiedDate = Date(it.toLong())
        }

        response.name?.let {
            tag.tagName = it
        }
        // name is separate from tagName; an empty name gets a freshly generated unique id, and an
        // existing non-empty name is never replaced.
        if (tag.name.isEmpty()) {
            tag.name = StorageUtils.generateUniqueId()
        }

        response.tagId?.let {
            tag.remoteTagId = it
        }
    }
}
