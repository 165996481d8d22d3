/*
 * Pairs each reminder document's id with the tag list at the same index and passes both to
 * tagsByDocId.g; tags needs an entry for every document.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag
import java.util.ArrayList

internal class TagAssigner(
    private val fragment: RemindersStatusFragment,
    private val tags: ArrayList<List<Tag>>,
) {
    suspend fun assign() {
        for (i in fragment.reminderDocuments!!.indices) {
            fragment.tagsByDocId.g(
                fragment.reminderDocuments!![i]._id, tags[i]
            )
        }
    }
}
