/*
 * Like the list-based exceed listener, but it holds only a path: when the limit is exceeded, it
 * builds a one-element file list from that path through the sheet and uploads it.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.ListItems

class CloudsAppsPathExceedListener(
    private val sheet: ShareBottomSheet,
    private val path: String,
    private val serviceItem: ListItems
) : ShareBottomSheet.FileExceedListener {
    public override fun onFileSizeExceeded() {
        var fileJpgList = ArrayList<FileDetail>( listOf(sheet.getFileDetailFromPath(path)))
        sheet.uploadFiles(serviceItem, fileJpgList)
    }
}
