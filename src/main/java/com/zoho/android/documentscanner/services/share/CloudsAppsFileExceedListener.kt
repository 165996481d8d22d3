/*
 * Retries one service item's upload with the original file list once the sheet reports that the
 * size limit was exceeded, by handing both back to sheet.uploadFiles.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems

class CloudsAppsFileExceedListener(
    private val sheet: ShareBottomSheet,
    private val serviceItem: ListItems,
    private val fileJpgList: ArrayList<FileDetail>
) : ShareBottomSheet.FileExceedListener {
    public override fun onFileSizeExceeded() {
        sheet.uploadFiles(serviceItem, fileJpgList)
    }
}
