package com.zoho.android.documentscanner.fragments

internal class ModifiedPageListLoader(private val fragment: RemindersStatusFragment) {
    /**
     * The clicked position indexes the reminder documents; throws if either list is null.
     */
    fun load(): List<Any> =
        fragment.pageHelper.getUnsyncedPages(
            fragment.reminderDocuments!![fragment.clickedPosition]._id
        )!!
}
