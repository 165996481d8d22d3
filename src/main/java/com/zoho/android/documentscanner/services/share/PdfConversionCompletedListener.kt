/*
 * Size-limit callback used by the cloud PDF flow: when triggered, it wraps the generated PDF path
 * in a one-element file list and uploads it for the service item, so the path must be non-null by
 * then.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems

class PdfConversionCompletedListener(
    private val sheet: ShareBottomSheet,
    private val path: String?,
    private val serviceItem: ListItems
) : ShareBottomSheet.FileExceedListener {
    public override fun onFileSizeExceeded() {
        var fileJpgList = ArrayList<FileDetail>( listOf(sheet.getFileDetail(path!!)))
        sheet.uploadFiles(serviceItem, fileJpgList)
    }
}
