/*
 * Background-task body that passes the document to the crop activity's documentHelper.saveDocument
 * and returns that same document instance.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Document

import org.jetbrains.anko.AnkoAsyncContext

internal class SaveDocumentAsyncTask(
  private val cropActivity: ManualModeCropActivity,
  private val doc: Document
) : (AnkoAsyncContext<ManualModeCropActivity>) -> Document? {
  override fun invoke(asyncContext: AnkoAsyncContext<ManualModeCropActivity>): Document? =
    doc.also { cropActivity.documentHelper.saveDocument(it) }
}
