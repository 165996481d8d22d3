/*
 * Refreshes the trash screen after items are recovered, then posts a TrashRecoverEvent with the
 * recovered folders and documents on the default EventBus so subscribers can react.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.events.TrashRecoverEvent
import org.greenrobot.eventbus.EventBus

internal fun TrashFragment.updateRecoveredUi(
    recoverFolderList: ArrayList<Folder>,
    recoverDocumentList: ArrayList<Document>,
) {
    hideRecoverEmptyLayout()
    updateEmptyState()
    if (documentList != null && trashListAdapter != null) {
        trashListAdapter!!.updateLists(folderList, documentList!!)
    }
    EventBus.getDefault().post(TrashRecoverEvent(recoverFolderList, recoverDocumentList))
}
