/*
 * Loads each reminder document's unsynced pages off the main thread, then maps document ids to
 * their pages and rebuilds the reminder adapter.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemindersStatusFragment.getPageWithDocId(pageList: java.util.ArrayList<List<Page>>) {
    for (i in 0 until (reminderDocuments!!.size)) {
       pageList.add(pageHelper.getUnsyncedPages(reminderDocuments!![i]._id)!!.filterNotNull())
    }

    withContext(Dispatchers.Main) {
        // mBinding is lateinit; reading it fails until the view is bound
        if (!isAdded || activity == null || !runCatching { mBinding }.isSuccess) return@withContext
        for (i in 0 until (reminderDocuments!!.size)) {
            // Pairs by index, so pageList must be empty on entry and reminderDocuments unchanged
            // since the loading loop.
            documentPageMap.put(reminderDocuments!![i]._id, pageList[i])
        }
        setReminderDocumentsAdapter()
    }
}
