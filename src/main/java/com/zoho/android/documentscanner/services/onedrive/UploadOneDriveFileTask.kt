/*
 * Uploads one local file's bytes into a OneDrive folder under the file's name and reports the
 * resulting Item to the given callback.
 */
package com.zoho.android.documentscanner.services.onedrive

import com.zoho.android.documentscanner.services.FileDetail
import com.onedrive.sdk.concurrency.ICallback
import com.onedrive.sdk.extensions.IOneDriveClient
import com.onedrive.sdk.extensions.Item
import java.io.File

class UploadOneDriveFileTask(private val mDbxClient: IOneDriveClient, private val mCallback: ICallback<Item>) {

    fun upload(file: FileDetail, mPath: String) {
        val localFile = File(file.filepath)
        // The whole file is read into memory, and a missing file is skipped without calling the
        // callback.
        if (localFile.exists()) {
            // The file goes into the folder mPath under its share name.
            mDbxClient.getDrive().getItems(mPath).getItemWithPath(file.fileName).getContent().buildRequest()
                .put(localFile.readBytes(), mCallback)
        }
    }

}
