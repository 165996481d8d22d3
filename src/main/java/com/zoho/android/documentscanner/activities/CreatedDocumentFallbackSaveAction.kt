/*
 * Callback that ignores its argument and uses the captured cropActivity: it calls getFileSize when
 * doc is present, then savePage with false.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Document

internal class CreatedDocumentFallbackSaveAction(
  private val doc: Document?,
  private val cropActivity: ManualModeCropActivity,
  private val saveImgInGallery: Boolean
) : (ManualModeCropActivity) -> Unit {
  override fun invoke(activity: ManualModeCropActivity) {
    if (doc != null) {
      cropActivity.getFileSize(doc._id)
    }
    cropActivity.savePage(doc!!, false, saveImgInGallery)
  }
}
