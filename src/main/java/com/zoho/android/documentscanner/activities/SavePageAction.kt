/*
 * Chooses by cropActivity.scanTable. It either passes newPage's preview bitmap to the crop
 * activity's table scan, or opens NewDocumentEditActivity for the document with flags, OCR results
 * and folder data in the Intent. The activity argument serves only as the Intent's context, and
 * all state comes from the captured cropActivity.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.graphics.BitmapFactory

import com.zoho.android.documentscanner.database.model.Document

import java.util.Timer
import java.util.TimerTask

internal class SavePageAction(
  private val cropActivity: ManualModeCropActivity,
  private val document: Document,
  private val isNewDocument: Boolean
) : (ManualModeCropActivity) -> Unit {
  override fun invoke(activity: ManualModeCropActivity) {
    if (!cropActivity.scanTable) {
      // After 300 ms, on the UI thread, if newPage has no _id, it is replaced by the first
      // pageList entry with the same unique_name.
      val timer = Timer()
      timer.schedule(object : TimerTask() {
        override fun run() {
          // Cancelling inside its own task ends the timer thread after this single run.
          timer.cancel()
          // newPage and pageList are crop-activity state, so they are read and replaced on the UI
          // thread, not the timer thread.
          cropActivity.runOnUiThread {
            if (cropActivity.newPage?._id == null) {
              val collection = cropActivity.pageList.filter {
                it.unique_name == cropActivity.newPage?.unique_name
              }.toList()
              if (!collection.isEmpty()) {
                cropActivity.newPage = collection[0]
              }
            }
          }
        }
      }, 300)
    }
    if (cropActivity.scanTable) {
      // A mutable copy of the decoded preview, with the same config, is what goes to scanTable on
      // the UI thread.
      val bitmap = BitmapFactory.decodeFile(cropActivity.newPage?.previewPath)
      val bitmapCopy = bitmap.copy(bitmap.config, true)
      cropActivity.runOnUiThread { cropActivity.scanTable(bitmapCopy) }
    } else {
      val i = Intent(activity, NewDocumentEditActivity::class.java)
      i.putExtra("DocumentID", document._id)
      i.putExtra("IsFromCamera", true)
      i.putExtra("isNewDocumentSavingProgress", isNewDocument)
      i.putExtra("isExistingNewDocumentSavingProgress", cropActivity.isExistingNewDocument)
      i.putExtra("isCalledFromFolder", cropActivity.isCalledFromFolder)
      i.putExtra("isFromShortcut", cropActivity.intent.getBooleanExtra("isFromShortcut", false))
      i.putExtra(
        "isScanFromShortcut",
        cropActivity.intent.getBooleanExtra("isScanFromShortcut", false)
      )
      i.putExtra(
        "isCalledFromWidget",
        cropActivity.intent.getBooleanExtra("isCalledFromWidget", false)
      )
      // OCR data is attached for a non-subscriber when the paid popup flag is set, text exists and
      // docClickPosition is -1. At position 0 it is attached without those checks.
      if (!cropActivity.userSubscription && cropActivity.ocrApi.showOcrPaidPopup && cropActivity.ocrApi.ocrPageText.isNotEmpty() && cropActivity.docClickPosition == -1) {
        i.putExtra("ocrPaidPopup", cropActivity.ocrApi.showOcrPaidPopup)
        i.putExtra("PageLanguage", cropActivity.ocrApi.pageLanguage)
        i.putExtra("ocrPageText", cropActivity.ocrApi.ocrPageText)
      } else if (cropActivity.docClickPosition == 0) {
        i.putExtra("ocrPaidPopup", cropActivity.ocrApi.showOcrPaidPopup)
        i.putExtra("PageLanguage", cropActivity.ocrApi.pageLanguage)
        i.putExtra("ocrPageText", cropActivity.ocrApi.ocrPageText)
      }
      if (cropActivity.addingPageToExistingDocument) {
        // When adding to an existing document, FolderID is folderId only if launched from a
        // folder, otherwise 0L.
        i.putExtra("FolderID", if (cropActivity.isCalledFromFolder) cropActivity.folderId else 0L)
        i.putExtra("IsExistingPageSave", cropActivity.addingPageToExistingDocument)
      } else if (cropActivity.isCalledFromFolder && cropActivity.folderId != 0L) {
        i.putExtra("FolderID", cropActivity.folderId)
      }
      cropActivity.runOnUiThread { cropActivity.progressDialog?.dismiss() }
      cropActivity.startActivity(i)
    }
  }
}
