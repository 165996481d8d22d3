/*
 * Queries the sheet's pageHelper for the unsynced pages of its documentId.
 */
package com.zoho.android.documentscanner.utils.share

internal class UnsyncedPagesLoader(private val sheet: NewShareBottomSheet) {
    fun load() = sheet.pageHelper.getUnsyncedPages(sheet.documentId)
}
