package com.zoho.android.documentscanner.services.onedrive

import com.zoho.android.documentscanner.services.FileDetail
import drive.ActivityLauncher
import drive.SyncCompletionHandler
import callbacks.ConnectorViewSupplier
import java.io.File

class UploadOneDriveFileTask(private val mDbxClient: SyncCompletionHandler, private val mCallback: ConnectorViewSupplier) {

    fun upload(file: FileDetail, mPath: String) {
        val localFile = File(file.filepath)
        // A missing local file makes this call return without doing anything.
        if (localFile.exists()) {
            file.fileName
            // no upload is carried out here; this path always ends in a NullPointerException
            (mDbxClient as ActivityLauncher).client!!
            throw NullPointerException()
        }
    }

}
