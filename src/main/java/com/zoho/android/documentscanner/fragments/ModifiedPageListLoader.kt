/*
 * Returns the clicked document's unsynced pages without nulls; a null reminder list or page result
 * throws.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page

internal class ModifiedPageListLoader(private val fragment: RemindersStatusFragment) {
    fun load(): List<Page> =
        fragment.pageHelper.getUnsyncedPages(
            fragment.reminderDocuments!![fragment.clickedPosition]._id
        )!!.filterNotNull()
}
