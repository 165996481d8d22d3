package com.zoho.android.documentscanner.services.receiver

import com.zoho.android.documentscanner.database.dao.DocumentDao
import com.zoho.android.documentscanner.database.dao.PageDao

/*
 * Auto upload records, after each upload, the version it sent as the item's auto-upload remote
 * version, so an unchanged page or document is not uploaded again.
 */

/** The document with this id gets version as its auto-upload PDF remote version. */
internal fun DocumentDao.updateRemoteVersion(documentId: Long, version: Long) {
    queryDocumentById(documentId)?.let {
        it.autoUploadPDfRemoteVersion = version
        updateDocument(it)
    }
}

/** Same, for the document whose unique name is uniqueName. */
internal fun DocumentDao.updateRemoteVersionByName(version: Long, uniqueName: String?) {
    getNotRemovedDocuments().firstOrNull { it.uniqueName == uniqueName }?.let {
        it.autoUploadPDfRemoteVersion = version
        updateDocument(it)
    }
}

/** The page whose unique name is uniqueName gets version as its auto-upload remote version. */
internal fun PageDao.updateRemoteVersion(version: Long, uniqueName: String?) {
    getPageByFileName(uniqueName ?: return)?.let {
        it.autoUploadRemoteVersion = version
        updatePage(it)
    }
}
