/*
 * Background-task body that stamps the page with the crop activity's current documentId, saves it
 * through pageHelper, and returns the same page.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page

import org.jetbrains.anko.AnkoAsyncContext

internal class SavePageAsyncTask(
  private val page: Page,
  private val cropActivity: ManualModeCropActivity
) : (AnkoAsyncContext<ManualModeCropActivity>) -> Page? {
  override fun invoke(asyncContext: AnkoAsyncContext<ManualModeCropActivity>): Page? {
    page.documentId = cropActivity.documentId
    cropActivity.pageHelper.savePage(page)
    return page
  }
}
