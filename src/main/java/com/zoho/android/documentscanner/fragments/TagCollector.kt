/*
 * Gathers the tag joins of every reminder document in list order and appends them to the shared
 * tags list, then hands that list to TagAssigner on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal class TagCollector(
    private val fragment: RemindersStatusFragment,
    private val tags: ArrayList<List<Tag>>,
) {
    suspend fun collect() {
        for (i in fragment.reminderDocuments!!.indices) {
            val tagList = fragment.docTagJoinHelper
                .getTagJoinsByTag(fragment.reminderDocuments!![i]._id)!!
            // Appending in index order keeps tags[i] matched to document i, which TagAssigner
            // depends on.
            tags.add(tagList)
        }
        withContext(Dispatchers.Main) { TagAssigner(fragment, tags).assign() }
    }
}
