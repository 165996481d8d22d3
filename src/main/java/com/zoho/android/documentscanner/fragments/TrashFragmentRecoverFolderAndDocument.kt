package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.events.TrashRecoverEvent
import ef.d_2

/**
 * The recover lists are not changed here; they go unchanged into TrashRecoverEvent after the trash
 * view refreshes.
 */
private suspend fun TrashFragment.recoverFolderAndDocument(
    recoverFolderList: ArrayList<Folder>,
    recoverDocumentList: ArrayList<Document>,
) {
    hideRecoverEmptyLayout()
    updateEmptyState()
    if (documentList != null && trashListAdapter != null) {
        trashListAdapter!!.updateLists(folderList, documentList!!)
    }
    d_2.b().h(TrashRecoverEvent(recoverFolderList, recoverDocumentList))
    d_2.b().h(TrashRecoverEvent(recoverFolderList, recoverDocumentList))
}
