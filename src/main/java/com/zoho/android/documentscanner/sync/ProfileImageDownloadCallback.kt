/*
 * Handles the result of a profile-image download for one document's sync record, updating both
 * local files and the sync queue. On an error code, it drops the pending network call, stores the
 * code as the record's status, saves the record and notifies the listener. On completion, it drops
 * the call, works out where the contact image belongs, copies the downloaded file there and writes
 * the contact row. It then posts a dispatch task to the main thread and deletes the sync record.
 * Database and file work runs inside the processor's coroutine scope, so both callbacks return
 * before that work finishes.
 */
package com.zoho.android.documentscanner.sync

import android.os.Handler
import android.os.Looper
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.PageImageDownloadListener
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import kotlinx.coroutines.launch

class ProfileImageDownloadCallback(
    private val document: Document,
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String,
) : PageImageDownloadListener {

    override fun onProgress(errorCode: Int) {
        Log.logError(
            "DocScanSync",
            "API CALL : getProfileImageForContact, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : Download failed"
        )
        // The call key is released before the async update starts, so the pending-call entry is
        // gone as soon as this callback returns.
        processor.removeAPICall(networkCallKey)

        syncRecord.status = errorCode
        processor.coroutineScope.launch {
            processor.syncHelper.updateSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onComplete(imagePath: String) {

        processor.removeAPICall(networkCallKey)

        processor.coroutineScope.launch {
            var contact = processor.contactHelper.getContact(document._id)
            // Without a stored image path, the image goes into the document's own folder
            val contactImagePath =
                contact?.profileImagePath?.takeIf { it.isNotEmpty() } ?: (StorageUtils.targetDrive +
                        File.separator + document.uniqueName + File.separator + "profile_image.jpg")
            // Creates the target's folder, which the default path may not have yet, before
            // anything is copied into it.
            File(contactImagePath).parentFile?.mkdirs()

            // If the download already landed at the target path, no copy is made, so the file is
            // not deleted as its own source.
            if (contactImagePath != imagePath) {
                StorageUtils.getInstance().let {
                    if (File(contactImagePath).exists()) {
                        it.deleteFile(contactImagePath)
                    }
                    it.copyFile(imagePath, contactImagePath)
                }

            }

            // A new contact uses the document id both as its own id and as its documentId.
            if (contact == null) {
                contact = Contact(id = document._id, documentId = document._id, profileImagePath = contactImagePath)
                processor.contactHelper.insertContact(contact)
            } else {
                processor.contactHelper.removeContact(
                    contact.copy(
                        profileImagePath = contactImagePath
                    )
                )
            }

            DocScanApplication.getSyncHandler()?.also {
                // Going through the main looper runs the dispatch task on the UI thread instead of
                // inside this coroutine.
                Handler(Looper.getMainLooper()).post(SyncDispatchTask(it, document._id, contactImagePath))
            }

            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
