/*
 * Fetches the sheet's page by its pageId through the sheet's pageHelper.
 */
package com.zoho.android.documentscanner.utils.share

internal class PageByIdLoader(private val sheet: NewShareBottomSheet) {
    fun load() = sheet.pageHelper.getPageById(sheet.pageId)
}
