package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.database.model.Document

/**
 * Updates the document being dragged through the document helper
 * @param draggedDoc document object which is currently being dragged
 */
internal suspend fun FolderDocumentListAdapter.updateDraggedDocument(draggedDoc: Document) {
    // Suspends, so callers must run it in a coroutine.
    documentHelper.updateDocument(draggedDoc)
}
