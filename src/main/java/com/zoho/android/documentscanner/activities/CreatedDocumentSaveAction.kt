/*
 * Callback that sets cropActivity.documentId from the referenced document, calls getFileSize
 * unless scanTable is set, then calls savePage with true.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Document
import kotlin.jvm.internal.Ref

internal class CreatedDocumentSaveAction(
  private val cropActivity: ManualModeCropActivity,
  private val document: Ref.ObjectRef<Document>,
  private val saveImgInGallery: Boolean
) : (ManualModeCropActivity) -> Unit {
  override fun invoke(activity: ManualModeCropActivity) {
    // SavePageAsyncTask copies documentId onto the page it saves, so this must be set before pages
    // are stored.
    cropActivity.documentId = document.element!!._id
    if (!cropActivity.scanTable) {
      cropActivity.getFileSize(document.element!!._id)
    }
    cropActivity.savePage(document.element, true, saveImgInGallery)
  }
}
