/*
 * On a permission result, copies fileList to the gallery through the sheet's StorageFileWriter if
 * granted, then dismisses the sheet either way; both fields must be set first.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.services.FileDetail

internal class SaveToGalleryListener : RequestPermissionListener {

    lateinit var fileList: ArrayList<FileDetail>
    lateinit var sheet: MultipleDocumentShareSheet

    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            sheet.storageFileWriter.copyFilesToGallery(fileList)
        }
        sheet.dismiss()
    }

}
