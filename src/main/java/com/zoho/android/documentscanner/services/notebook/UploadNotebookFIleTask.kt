package com.zoho.android.documentscanner.services.notebook

import android.os.Build
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.notebook.sdk.NotebookSDKListener
import com.zoho.notebook.sdk.StatusCode
import com.zoho.notebook.sdk.helpers.NoteAPIHelper
import com.zoho.notebook.sdk.models.APINotecard
import com.zoho.notebook.sdk.models.VersionNote

/**
 * Saves one file into the notebook folderID as a note card: an image card for images, a file card
 * otherwise, through the notebook SDK's card requests with the given token. The result comes back
 * as onNotebookCreated (the saved card) or onOperationFailed. baseDomain is the notebook API host
 * the SDK client was set up with.
 */
class UploadNotebookFIleTask(
    private val callback: NotebookClientService.NoteBookServiceCallback,
    token: String,
    private val file: FileDetail,
    folderID: String,
    isImage: Boolean,
    baseDomain: String
) {
    init {
        val versionNote = VersionNote(deviceName = Build.MODEL, platformName = "Android", platformVersion = Build.VERSION.RELEASE)
        val helper = NoteAPIHelper(token, versionNote)
        val listener = object : NotebookSDKListener<APINotecard> {
            override fun onSuccess(response: APINotecard) {
                callback.onNotebookCreated(NoteBookItem(response.notecard_id ?: folderID, response.name ?: file.fileName, false))
            }

            override fun onFailure(statusCode: StatusCode, message: String) {
                callback.onOperationFailed()
            }
        }
        val bookId = folderID.ifEmpty { null }
        if (isImage) {
            helper.createImageCard(file.filepath, file.fileName, file.fileName, bookId, listener)
        } else {
            helper.createFileCard(file.filepath, file.fileType, file.fileName, file.fileName, bookId, listener)
        }
    }
}
