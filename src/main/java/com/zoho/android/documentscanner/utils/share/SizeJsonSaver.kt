/*
 * Stores the size JSON against the sheet's documentId via documentHelper.
 */
package com.zoho.android.documentscanner.utils.share

internal class SizeJsonSaver(private val sheet: NewShareBottomSheet, private val sizeJson: String) {
    fun save() {
        sheet.documentHelper.setDocumentSize(sheet.documentId, sizeJson)
    }
}
