/*
 * Deletes one temporary page by its temp id. When no page is given, it clears all temporary pages.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.TempPageHelper

suspend fun deleteTempPageFor(page: Page?) {
    val tempPageHelper = TempPageHelper
    if (page != null) {
        // The !! throws NullPointerException when the page has no tempId.
        val longValue = page.tempId!!.toLong()
        tempPageHelper.deleteTempPage(longValue)
    } else {
        tempPageHelper.clearTempPages()
    }
}
