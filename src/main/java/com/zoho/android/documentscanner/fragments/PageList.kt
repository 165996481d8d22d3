/*
 * Fetches the unsynced pages of the document at the fragment's clicked position.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page

internal suspend fun pageList(fragment: TaggedDocListFragment):List<Page> {
    // The !! throws if the helper returns null, and filterNotNull drops null entries.
    return fragment.pageHelper.getUnsyncedPages(fragment.taggedDocumentList[fragment.clickedPosition]._id)!!.filterNotNull()

}
