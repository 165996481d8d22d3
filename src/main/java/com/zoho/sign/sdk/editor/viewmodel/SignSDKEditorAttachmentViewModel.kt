/*
 * Backs the signing editor's attachment screen: it picks a file, reads its name, type and size,
 * uploads it, deletes it or downloads it, and reports each call through networkState. Callers
 * first pass the request, action and field ids and the host, owner and signed flags to
 * updateValuesFromIntent, and the repository calls read those ids. An upload runs uploadFile
 * through isAllowedFileType, which fills attachmentModel, and then through constructMultipartBody
 * on the IO dispatcher. A download goes through downloadAttachment, which stores attachmentId and
 * the page count and picks the guest, host or owner path. The repository reports each page's
 * progress back through downloadProgress, which turns it into one overall percentage.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.model.AttachmentModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getFileNameWithExtension
import com.zoho.sign.sdk.extension.getFileSizeInMB
import com.zoho.sign.sdk.extension.getFileType
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.modifyOrientation
import com.zoho.sign.sdk.interfaces.SignSDKProgressListener
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.zoho.sign.sdk.R

/**
 * Acts as its own SignSDKProgressListener, so the download calls pass this instance and page
 * progress arrives in downloadProgress.
 */
class SignSDKEditorAttachmentViewModel : ViewModel(), SignSDKProgressListener {

    /**
     * Each state carries an API name such as upload_guest_attachment, so observers can tell which
     * call a loading, success or error value belongs to.
     */
    private val _networkState = MutableLiveData<NetworkState>()
    /**
     * Written with postValue, so progress reported off the main thread still reaches observers.
     */
    private val _downloadProgressPercentage = MutableLiveData<Int>()
    private val signSDKRepository = SignSDK.getInstance().signSdkRepository
    private val signSDKUtil = SignSDKUtil.getInstance()

    /**
     * Set by the caller before either delete; after a successful delete its size is subtracted
     * from totalFileSizeInMB and the field is cleared.
     */
    var removableAttachment: DomainAttachment? = null
    var requestId: String? = null
        private set
    var actionId: String? = null
        private set
    private var fieldId: String? = null
    var isHost = false
        private set
    var isOwner = false
        private set
    var isSigned = false
        private set

    /**
     * Filled by isAllowedFileType from uploadFile and read by constructMultipartBody, so the type
     * check has to run before an upload.
     */
    var attachmentModel: AttachmentModel? = null
    private var currentPage = 0
    var totalPages = 0
        private set
    /**
     * Sum of the shares of finished pages; reset to 0 by downloadAttachment and raised by
     * publishProgress.
     */
    private var totalDownloadPercentage = 0

    var uploadFile: Uri? = null
    /**
     * FILE is also the multipart form field name; CONTENT and FILE are compared with the URI
     * scheme in getFileData.
     */
    val FILE_NAME = "fileName"
    val CONTENT = "content"
    val FILE = "file"
    /**
     * Lowered here by the deleted attachment's size on each successful delete; nothing in this
     * class adds to it.
     */
    var totalFileSizeInMB = 0f

    val MAX_ATTACHMENT_COUNT = 5
    val MAX_ATTACHMENT_SIZE = 25

    /**
     * Set by downloadAttachment; every download and deleteHostAttachment send this id.
     */
    var attachmentId: String = ""
        private set
    var attachmentName: String = ""
        private set

    val networkState: LiveData<NetworkState>
        get() = _networkState

    val downloadProgressPercentage: LiveData<Int>
        get() = _downloadProgressPercentage

    private val viewModelJob = Job()
    /**
     * Runs on the main dispatcher so LiveData can be set through value; onCleared cancels the job
     * and with it every coroutine launched here.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    var path: String? = null


    /**
     * Kept up to date by the caller; isUploadPermitted allows an upload while it is below
     * MAX_ATTACHMENT_COUNT, so at 4 the answer is true and at 5 it is false.
     */
    var currentAttachmentCount: Int = 0

    /**
     * Loading is posted before the coroutine starts; the file bytes are read on the IO dispatcher,
     * and a null part is turned into a SignSDKException so the same catch reports it as an error
     * state.
     */
    fun uploadGuestAttachment(activity: Activity){
        _networkState.value = NetworkState.loading(signSDKUtil.getString(R.string.zsign_sdk_uploading_document_dialog_message), "upload_guest_attachment")
        viewModelScope.launch {
            try {
                val fileData = withContext(Dispatchers.IO) { constructMultipartBody(activity) } ?: throw SignSDKException()
                // The ids pass through getStringValue here, while the host path asserts them with
                // !!.
                val uploadGuestAttachmentResponse = signSDKRepository.uploadGuestAttachment(requestId.getStringValue(), actionId.getStringValue(), fieldId.getStringValue(), fileData)
                _networkState.value = NetworkState.success(uploadGuestAttachmentResponse?.message.getStringValue(), "upload_guest_attachment")
            }catch (ex: SignSDKException){
                _networkState.value = NetworkState.error(ex, apiName = "upload_guest_attachment")
            }
        }
    }

    /**
     * Same flow as uploadGuestAttachment, but the ids and the response are asserted with !!; a
     * null there throws NullPointerException, which the catch for SignSDKException does not cover,
     * so updateValuesFromIntent must run first.
     */
    fun uploadHostAttachment(activity: Activity){
        _networkState.value = NetworkState.loading(signSDKUtil.getString(R.string.zsign_sdk_uploading_document_dialog_message), "upload_host_attachment")
        viewModelScope.launch {
            try {
                val fileData = withContext(Dispatchers.IO) { constructMultipartBody(activity) } ?: throw SignSDKException()
                val uploadGuestAttachmentResponse = signSDKRepository.uploadHostAttachment(requestId!!, actionId!!, fieldId!!, fileData)
                _networkState.value = NetworkState.success(uploadGuestAttachmentResponse!!.message, "upload_host_attachment")
            }catch (ex: SignSDKException){
                _networkState.value = NetworkState.error(ex, apiName = "upload_host_attachment")
            }
        }
    }

    /**
     * Deletes removableAttachment by its own id; its size is subtracted only after the repository
     * call returns, so a failed delete leaves totalFileSizeInMB unchanged.
     */
    fun deleteGuestAttachment(){
        _networkState.value = NetworkState.loading(signSDKUtil.getString(R.string.zsign_sdk_delete_document), "delete_guest_attachment")
        viewModelScope.launch {
            try {
                val deleteGuestAttachmentResponse = signSDKRepository.deleteGuestAttachment(requestId!!, actionId!!, removableAttachment!!.attachmentId)
                totalFileSizeInMB -= removableAttachment!!.attachmentSize.getFileSizeInMB()
                removableAttachment = null
                _networkState.value = NetworkState.success(deleteGuestAttachmentResponse!!.message, "delete_guest_attachment")
            }catch (ex: SignSDKException){
                _networkState.value = NetworkState.error(ex, "delete_guest_attachment")
            }
        }
    }

    /**
     * Sends attachmentId, the value last set by downloadAttachment, but takes the size to subtract
     * from removableAttachment, so both must refer to the attachment being removed.
     */
    fun deleteHostAttachment(){
        _networkState.value = NetworkState.loading(signSDKUtil.getString(R.string.zsign_sdk_delete_document), "delete_host_attachment")
        viewModelScope.launch {
            try {
                val deleteHostAttachmentResponse = signSDKRepository.deleteHostAttachment(requestId!!, actionId!!, attachmentId)
                totalFileSizeInMB -= removableAttachment!!.attachmentSize.getFileSizeInMB()
                removableAttachment = null
                _networkState.value = NetworkState.success(deleteHostAttachmentResponse!!.message, "delete_host_attachment")
            }catch (ex: SignSDKException){
                _networkState.value = NetworkState.error(ex, "delete_host_attachment")
            }
        }
    }

    /**
     * The download network is cleared before the request and again in finally, so it is reset
     * whether the download succeeds or fails.
     */
    private fun downloadGuestAttachment(activity: Activity, loadingMessage: String){
        _networkState.value = NetworkState.loading(loadingMessage, "download_guest_attachment")
        viewModelScope.launch {
            try {
                NetworkProvider.clearDownloadNetwork()
                // Passing this view model as the listener routes per-page progress into
                // downloadProgress.
                signSDKRepository.downloadGuestAttachmentAsPdf(activity, requestId!!, actionId!!, attachmentId, this@SignSDKEditorAttachmentViewModel)
                _networkState.value = NetworkState.success(apiName = "download_guest_attachment")
            } catch (ex: SignSDKException){
                _networkState.value = NetworkState.error(ex, "download_guest_attachment")
            } finally {
                NetworkProvider.clearDownloadNetwork()
            }
        }
    }

    /**
     * Unlike the guest path, the host and owner downloads leave the download network untouched.
     */
    private fun downloadHostAttachment(activity: Activity, loadingMessage: String){
        _networkState.value = NetworkState.loading(loadingMessage, "download_host_attachment")
        viewModelScope.launch {
            try {
                signSDKRepository.downloadHostAttachmentAsPdf(activity as Context, requestId!!, actionId!!, attachmentId, this@SignSDKEditorAttachmentViewModel)
                _networkState.value = NetworkState.success(apiName = "download_host_attachment")
            } catch (ex: SignSDKException){
                _networkState.value = NetworkState.error(ex, "download_host_attachment")
            }
        }
    }

    private fun downloadOwnerAttachment(activity: Activity, loadingMessage: String){
        _networkState.value = NetworkState.loading(loadingMessage, "download_owner_attachment")
        viewModelScope.launch {
            try {
                // The owner download sends no action id, only the request and attachment ids.
                signSDKRepository.downloadOwnerAttachmentAsPdf(activity as Context, requestId!!, attachmentId, this@SignSDKEditorAttachmentViewModel)
                _networkState.value = NetworkState.success(apiName = "download_owner_attachment")
            } catch (ex: SignSDKException){
                _networkState.value = NetworkState.error(ex, "download_owner_attachment")
            }
        }
    }

    fun loadAttachmentList() = signSDKRepository.loadAttachmentList()

    /**
     * finish runs only after the repository call completes, on the main thread; an exception from
     * the delete is not caught here and finish is then skipped.
     */
    fun deleteAllAttachments(finish: () -> Unit){
        viewModelScope.launch {
            signSDKRepository.deleteAllAttachments()
            withContext(Dispatchers.Main){
                finish()
            }
        }
    }

    fun isUploadPermitted(): Boolean {
        return currentAttachmentCount < MAX_ATTACHMENT_COUNT
    }

    /**
     * Resets the progress state before choosing a path. With isHost false and isOwner false the
     * guest path runs; with isHost true and isOwner false the host path runs; whenever isOwner is
     * true the owner path runs, whatever isHost is.
     */
    fun downloadAttachment(attachment: DomainAttachment, activity: Activity, loadingMessage: String){
        this@SignSDKEditorAttachmentViewModel.attachmentId = attachment.attachmentId
        this@SignSDKEditorAttachmentViewModel.attachmentName = attachment.attachmentName
        currentPage = 0
        totalDownloadPercentage = 0
        // publishProgress divides by this count, and a value of 0 suppresses all progress updates.
        totalPages = attachment.totalPages

        if(!isHost && !isOwner){
            downloadGuestAttachment(activity, loadingMessage)
        }else if(isHost && !isOwner){
            downloadHostAttachment(activity, loadingMessage)
        }else {
            downloadOwnerAttachment(activity, loadingMessage)
        }
    }

    /**
     * Must run before any upload, delete or download, since those read the ids stored here.
     */
    fun updateValuesFromIntent(requestId: String?, actionId: String?, fieldId: String?, isHost: Boolean, isOwner: Boolean,isSigned:Boolean){
        this.requestId = requestId
        this.actionId = actionId
        this.fieldId = fieldId
        this.isHost = isHost
        this.isOwner = isOwner
        this.isSigned = isSigned
    }

    /**
     * Replaces attachmentModel as a side effect. A null uploadFile, an unhandled scheme or a
     * failed provider query leaves the model null and returns false.
     */
    fun isAllowedFileType(activity: Activity): Boolean{
        attachmentModel = uploadFile?.let { getFileData(it, it.scheme, null, activity) }
        val fileType = attachmentModel?.filename?.getFileType()
        return if(fileType != null){
           // Matches by substring, so any type string containing one of these fragments is
           // accepted.
           fileType.contains("pdf") || fileType.contains("jpg") || fileType.contains("jpeg") || fileType.contains("png") || fileType.contains("doc")
                   || fileType.contains("msword") || fileType.contains("txt") || fileType.contains("tex") || fileType.contains("docx") || fileType.contains("zwriter")
                   || fileType.contains("rtf") || fileType.contains("html") || fileType.contains("htm") || fileType.contains("sxw") || fileType.contains("odt")
                   || fileType.contains("xls") || fileType.contains("xlsx") || fileType.contains("ods")
        } else {
            false
        }
    }

    /**
     * Only the content and file schemes are handled and any other scheme gives null;
     * isAllowedFileType passes null for orgName, so the file path falls back to the file's own
     * name.
     */
    private fun getFileData(uri: Uri, scheme: String?, orgName: String?, activity: Activity): AttachmentModel? {
        if (scheme == CONTENT) {
            return getFileDataFromProvider(uri, activity)
        } else if (scheme == FILE) {
            return getFileDataFromFile(uri, orgName)
        }
        return null
    }

    private fun getFileDataFromFile(uri: Uri, orgName: String?): AttachmentModel? {
        try {
            val fileModel: AttachmentModel
            val file = File(URI(uri.toString()))
            val filename = if (orgName != null) orgName else file.name
            // Keeps the dot: for notes.txt, lastIndexOf gives 5 and substring(5, 9) gives .txt,
            // while a name with no dot starts at its length and yields an empty string.
            val fileType = filename.substring(if (filename.lastIndexOf(".") != -1) filename.lastIndexOf(".") else filename.length, filename.length)
            // File.length returns 0, not an exception, for a file that does not exist.
            val fileSize = file.length()
            fileModel = AttachmentModel(filename, fileType, fileSize, uri)
            return fileModel
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return null
        }
    }

    private fun getFileDataFromProvider(uri: Uri, activity: Activity): AttachmentModel? {
        val contentResolver: ContentResolver = activity.contentResolver
        val mime: String? = contentResolver.getType(uri)
        // The type starts from the MIME type through MimeTypeMap, which gives an extension without
        // a dot, such as pdf for application/pdf, or an empty string when none is known.
        val fileModel = AttachmentModel()

        fileModel.filename = null
        fileModel.fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)?:""
        fileModel.fileSize = -1
        fileModel.fileUri = uri

        // Always true, because filename and size were reset just above, so the provider is queried
        // on every call.
        if (fileModel.fileSize == -1L || fileModel.filename == null) {
            var cursor: Cursor? = null
            try {
                // A failure of the query itself makes the lookup return null, which
                // isAllowedFileType treats as a disallowed file.
                cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            } catch (e: Exception) {
                return null
            }

            if (cursor != null && cursor.moveToFirst()) {
                cursor.use {
                    if (fileModel.filename == null) {
                        // Column 0 is DISPLAY_NAME and column 1 is SIZE, in the order of the
                        // projection in the query.
                        fileModel.filename = it.getString(0)
                    }
                    if (fileModel.fileSize == -1L) {
                        fileModel.fileSize = it.getLong(1)
                    }
                    // Runs only when the MIME lookup gave nothing; the type is then cut from the
                    // display name with its dot, so report.odt gives .odt.
                    if (fileModel.fileType.isNullOrEmpty()) {
                        if (it.getString(0) != null && it.getString(0).lastIndexOf(".") < it.getString(0).length
                                && it.getString(0).lastIndexOf(".") != -1) {
                            fileModel.fileType = it.getString(0).substring(it.getString(0).lastIndexOf("."), it.getString(0).length)
                        } else {
                            fileModel.fileType = ""
                        }
                    }
                }
                cursor.close()
            } else {
                cursor?.close()
            }
        }

        if (fileModel.filename == null) {
            // Falls back to the URI's last path segment when the provider returned no display
            // name.
            fileModel.filename = uri.lastPathSegment
        }
        return fileModel
    }

    /**
     * Returns null when no file was chosen, when the stream can't be read, or when reading throws
     * IOException. In those cases the upload fails with a SignSDKException.
     */
    private fun constructMultipartBody(activity: Activity): MultipartBody.Part? {
        // Every value comes from attachmentModel, so isAllowedFileType must have filled it for the
        // current file.
        if(attachmentModel != null) {
            val fileUri = Uri.parse(attachmentModel!!.fileUri.toString())
            val fileType = attachmentModel!!.fileType
            val fileName = attachmentModel!!.filename?.getFileNameWithExtension(attachmentModel!!.fileType.getStringValue())
            val file = fileUri?.let {
                try {
                    val inputStream = signSDKUtil.getInputStream(activity.contentResolver, fileUri)
                    val byteArray: ByteArray?
                    if (!fileType.isNullOrEmpty() && fileType == "jpg" || fileType == "jpeg" || fileType == "png") {
                        val compressFormat = if (fileType == "jpg" || fileType == "jpeg") {
                            Bitmap.CompressFormat.JPEG
                        } else Bitmap.CompressFormat.PNG
                        // The image is decoded, passed with the same stream to modifyOrientation,
                        // and then re-encoded at quality 100 in its own format instead of being
                        // sent as read.
                        val bitMap = inputStream?.let {
                            val bitMap = BitmapFactory.decodeStream(inputStream)
                            bitMap.modifyOrientation(inputStream)
                        }
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        bitMap?.compress(compressFormat, 100, byteArrayOutputStream)
                        byteArray = byteArrayOutputStream.toByteArray()
                    } else {
                        // Other types are sent as the raw bytes of the stream; a null stream
                        // leaves byteArray null and the method returns null.
                        byteArray = inputStream?.readBytes()
                    }
                    inputStream?.close()

                    // The part carries the wildcard media type, not the file's own MIME type.
                    val mediaType = "*/*".toMediaTypeOrNull()
                    val requestBody =  byteArray?.toRequestBody(mediaType)
                    if(requestBody != null) {
                        val filePart = MultipartBody.Part.createFormData(FILE, fileName, requestBody)
                        // Because let is inline, this return leaves constructMultipartBody itself.
                        return filePart
                    } else {
                        return null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
            }
            return file
        }
        return null
    }

    /**
     * Asks for a single openable document limited to the listed MIME types; isAllowedFileType
     * still checks whatever file comes back.
     */
    fun constructFilePickerIntent(): Intent {
        val fileIntent = Intent()
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileIntent.action = Intent.ACTION_GET_CONTENT
        fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fileIntent.type = "*/*"
        fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        fileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        fileIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain",
                "text/html",
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/msword",
                "application/vnd.sun.xml.writer",
                "application/vnd.oasis.opendocument.text",
                "application/rtf",
                "application/vnd.oasis.opendocument.spreadsheet",
                "image/jpeg",
                "image/png"))
        return fileIntent
    }

    /**
     * Wraps the image request in a system chooser whose title is a fixed English string.
     */
    fun constructImagePickerIntent(): Intent {
        var chooseFile = Intent()
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        chooseFile.action = Intent.ACTION_GET_CONTENT
        chooseFile.type = "image/*"
        chooseFile = Intent.createChooser(chooseFile, "Select Image")
        return chooseFile
    }

    /**
     * Progress comes per page from the repository download called with this view model as
     * listener.
     */
    override fun downloadProgress(percentage: Int) {
        publishProgress(percentage)
    }

    // Each page contributes an equal share of the overall download progress
    private fun publishProgress(percentage: Int) {
        try {
            if (totalPages == 0) {
                return
            }
            // Stops further updates once the running total has passed 100.
            if (totalDownloadPercentage > 100) {
                return
            }
            // With totalPages 4, a page at 50 posts the total plus 12, since 50 / 4 is integer
            // division, and at 100 its share of 25 is added to the total. With 3 pages each share
            // is 33, so the total ends at 99, not 100.
            val dividedPercentage = percentage / totalPages
            if (percentage == 100) {
                totalDownloadPercentage += dividedPercentage
                _downloadProgressPercentage.postValue(totalDownloadPercentage)
            } else {
                _downloadProgressPercentage.postValue(totalDownloadPercentage + dividedPercentage)
            }
        } catch (ex: Exception){
            // Exceptions are printed and dropped instead of being passed back to the repository
            // that reported the progress.
            ex.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops every coroutine started from this scope, including network
        // calls still in flight.
        viewModelJob.cancel()
    }
}
