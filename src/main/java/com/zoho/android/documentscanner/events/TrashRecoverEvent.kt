/*
 * Carries a Folder list and a Document list, set at construction and kept private.
 */
package com.zoho.android.documentscanner.events

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder

class TrashRecoverEvent(
    private val folderList: List<Folder>,
    private val documentList: List<Document>
)
