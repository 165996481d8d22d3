/*
 * Delegates to the sheet's addPagesFiles and holds no state of its own.
 */
package com.zoho.android.documentscanner.utils.share

internal class PagesFilesSharingStarter(private val sheet: NewShareBottomSheet) {
    fun start() = sheet.addPagesFiles()
}
