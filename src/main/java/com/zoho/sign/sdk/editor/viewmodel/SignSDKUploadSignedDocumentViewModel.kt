/*
 * Holds a file the user picked, checks whether its type is accepted, keeps a running total of
 * attached document sizes and uploads a physically signed document for either the signer or the
 * owner. The caller sets uploadFile and then calls isAllowedFileType, which reads the file's name,
 * type, size and URI into attachmentModel. The upload methods later open a stream from
 * attachmentModel.fileUri and send it with requestId and actionId. Each upload posts loading, then
 * success or error, on networkState from coroutines that run on the main thread and are cancelled
 * when the ViewModel is cleared.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.SignSDK
import com.zoho.sign.sdk.editor.model.AttachmentModel
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.extension.getDefaultErrorMessage
import com.zoho.sign.sdk.extension.getFileExtension
import com.zoho.sign.sdk.extension.getFileNameWithExtension
import com.zoho.sign.sdk.extension.getFileSizeInMB
import com.zoho.sign.sdk.extension.getFileType
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.repository.SignSDKRepository
import com.zoho.sign.sdk.util.SignSDKUtil
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Viewmodel class for Upload document screen
 */
internal class SignSDKUploadSignedDocumentViewModel : ViewModel() {

    // Encapsulate the LiveData
    private val _networkState = MutableLiveData<NetworkState>()

    //Holds the information of selected file
    var attachmentModel: AttachmentModel? = null
    /**
     * Gives Java callers a setter named setIsFromSigner instead of the default name Kotlin derives
     * for an "is" property.
     */
    @set:JvmName("setIsFromSigner")
    var isFromSigner = false

    val FILE_NAME = "fileName"
    /**
     * CONTENT and FILE are compared against the Uri scheme in getFileData to pick how metadata is
     * read.
     */
    val CONTENT = "content"
    val FILE = "file"
    val MAX_UPLOAD_FILE_SIZE = 25
    /**
     * Sum of document sizes in the units returned by getFileSizeInMB; it is changed only by
     * setTotalFileSize and removeUploadedDocument.
     */
    var totalFileSize: Float = 0f
        private set
    var path: String? = null
    var requestId : String = ""
    var actionId : String = ""
    var signerEmail : String = ""

    //Uri of the selected file
    var uploadFile: Uri? = null

    //Uploaded document list
    var uploadDocumentList: List<AttachmentModel> = ArrayList()

    // Scope for our coroutines
    private val viewModelJob = Job()
    /**
     * The main dispatcher lets the upload coroutines call setValue on the LiveData directly.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    /**
     * Read once when the ViewModel is created, so SignSDK.instance must already be usable at that
     * point.
     */
    private val signSDKRepository: SignSDKRepository = SignSDK.instance.signSdkRepository
    private val signSDKUtil: SignSDKUtil = SignSDKUtil.instance

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job also cancels any upload coroutine still running.
        viewModelJob.cancel()
    }

    fun setPath() {
        // Stays null when no file has been picked.
        path = uploadFile?.path
    }

    fun setTotalFileSize() {
        // Resetting to zero first lets repeated calls recompute the sum instead of adding to it;
        // for example, two documents of 1 MB each give 2.
        totalFileSize = 0f
        for (i in uploadDocumentList) {
            totalFileSize += i.fileSize.toFloat().getFileSizeInMB()
        }
    }

    val networkState: LiveData<NetworkState>
        get() = _networkState


    /**
     * Method to check whether the selected file is of a supported type.
     */
    fun isAllowedFileType(activity: Activity): Boolean {
        var fileType: String?
        val attachmentModel =
            uploadFile?.run {
                // No original name is passed, so the name comes from the provider or the file
                // itself.
                getFileData(this, scheme, null, activity)
            }
        // Stored even when the type is later rejected; the upload methods read this model.
        this.attachmentModel = attachmentModel
        fileType = attachmentModel?.filename?.getFileType()
        // Falls back to the activity's extension lookup when the name yields no type.
        if (fileType.isNullOrEmpty()) {
            fileType = activity.getFileExtension(uploadFile)
        }
        if (fileType == null) {
            return false
        }
        // Matching is by substring, so any listed fragment anywhere passes: "application/pdf"
        // contains "pdf" and is accepted, while "image/gif" matches none and returns false.
        fileType.let { mimeType ->
            if (!mimeType.contains("pdf") && !mimeType.contains("jpg") && !mimeType.contains("jpeg") && !mimeType.contains(
                    "png"
                ) && !mimeType.contains("doc") && !mimeType.contains("msword") && !mimeType.contains(
                    "txt"
                )
                && !mimeType.contains("tex") && !mimeType.contains("docx") && !mimeType.contains("zwriter") && !mimeType.contains(
                    "rtf"
                ) && !mimeType.contains("html")
                && !mimeType.contains("htm") && !mimeType.contains("sxw") && !mimeType.contains("odt") && !mimeType.contains(
                    "xls"
                ) && !mimeType.contains("xlsx") && !mimeType.contains("ods")
            )
                return false
        }
        return true
    }

    fun getFileData(
        uri: Uri,
        scheme: String?,
        orgName: String?,
        activity: Activity
    ): AttachmentModel? {
        // Schemes other than content and file give null, and isAllowedFileType then relies on the
        // extension fallback.
        return when (scheme) {
            CONTENT -> getFileDataFromProvider(uri, activity)
            FILE -> getFileDataFromFile(uri, orgName)
            else -> null
        }
    }

    private fun getFileDataFromProvider(uri: Uri, activity: Activity): AttachmentModel? {
        val mContentResolver = activity.contentResolver
        val type = mContentResolver.getType(uri)
        val attachModel = AttachmentModel()
        attachModel.filename = null
        // Maps the provider's MIME type to an extension without a dot, for example
        // "application/pdf" to "pdf", or an empty string when the map has no extension for it.
        attachModel.fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: ""
        // -1 and a null filename mark size and name as unknown; since both are set just above, the
        // query below runs every time.
        attachModel.fileSize = -1L
        attachModel.fileUri = uri
        if (attachModel.fileSize == -1L || attachModel.filename == null) {
            /*
                 * Query the provider for the file's display name
                 * and size.
                 */
            val cursor = try {
                // Column order matters: index 0 is the display name and index 1 is the size, as
                // read below.
                mContentResolver.query(
                    uri,
                    arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
                    null,
                    null,
                    null
                )
            } catch (e: Exception) {
                // A failed query yields no metadata at all, so the caller sees null.
                return null
            }
            // use closes the cursor; a null cursor or an empty result leaves the unknown markers
            // in place.
            cursor.use { returnCursor ->
                    if (returnCursor != null && returnCursor.moveToFirst()) {
                        if (attachModel.filename == null) {
                            attachModel.filename =
                                returnCursor.getString(0)
                        }
                        if (attachModel.fileSize == -1L) {
                            attachModel.fileSize =
                                returnCursor.getLong(1)
                        }

                        // Only used when the MIME lookup gave nothing; this path keeps the dot, so
                        // "report.pdf" gives ".pdf", and a name with no dot gives "".
                        if (attachModel.fileType.isNullOrEmpty()) {
                            if (returnCursor.getString(0) != null) {
                                val fileType = returnCursor.getString(0)
                                attachModel.fileType =
                                    if (fileType.lastIndexOf(".") < returnCursor.getString(0).length) {
                                        if (fileType.lastIndexOf(".") != -1) {
                                            fileType.substring(
                                                fileType.lastIndexOf("."),
                                                returnCursor.getString(0).length
                                            )
                                        } else {
                                            ""
                                        }
                                    } else {
                                        ""
                                    }
                            } else {
                                attachModel.fileType = ""
                            }
                        }
                    }
                }
        }
        if (attachModel.filename == null) {
            // Last resort name when the provider reported none.
            attachModel.filename = uri.lastPathSegment
        }
        return attachModel
    }

    private fun getFileDataFromFile(uri: Uri, orgName: String?): AttachmentModel? {
        try {
            // Building the java.net.URI can throw URISyntaxException, which is caught below and
            // turns into a null result.
            val file = File(URI(uri.toString()))
            var name: String = file.name
            if (orgName != null) {
                name = orgName
            }
            // The extension includes the dot: "scan.png" gives ".png", and "scan" starts the
            // substring at its length, giving "".
            val fileType = name.substring(
                if (name.lastIndexOf(".") != -1) {
                    name.lastIndexOf(".")
                } else {
                    name.length
                }, name.length
            )
            // File.length() reports 0 when the file does not exist.
            return AttachmentModel(
                name,
                fileType,
                file.length(),
                uri
            )

        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Method to remove uploaded document.
     */
    fun removeUploadedDocument(position : Int) {
        // Works on the list in place through a MutableList cast; positions at or past the size are
        // ignored.
        val list = uploadDocumentList as MutableList<AttachmentModel>
        if (list.size > position) {
            // Subtracts the removed document's size so totalFileSize stays equal to the sum of the
            // remaining list.
            totalFileSize -= list.removeAt(position).fileSize.toFloat().getFileSizeInMB()
            uploadDocumentList = list
        }
    }

    /**
     * Method to upload signer signed document.
     */
    fun uploadSignerSignedDocument(loadingMessage: String, activity: Activity) {
        // Loading is posted before the coroutine starts so observers see it first; the tag string
        // identifies this request in every state.
        _networkState.setValue(
            NetworkState.loading(
                loadingMessage,
                "upload_physically_signed_signer_document"
            )
        )
        viewModelScope.launch {
            var result: String? = null
            try {
                // Relies on attachmentModel having been filled by isAllowedFileType.
                val selectedFileUri =
                    Uri.parse(attachmentModel!!.fileUri.toString())
                val mContentResolver = activity.contentResolver
                val inputStream =
                    signSDKUtil.getInputStream(mContentResolver, selectedFileUri)
                // When no stream can be opened, result stays null and the success state below
                // carries the default error message.
                if (inputStream != null) {
                    result = signSDKRepository.uploadPhysicallySignedSignerDoc(
                        attachmentModel?.fileType.getStringValue(),
                        attachmentModel?.filename?.let {
                            // The file name is combined with fileType by getFileNameWithExtension
                            // before it is sent.
                            it.getFileNameWithExtension(attachmentModel!!.fileType.getStringValue())
                        }.getStringValue(),
                        inputStream,requestId, actionId
                    )
                }
                // Success is posted whether or not the repository returned a value, falling back
                // to getDefaultErrorMessage when it is null.
                _networkState.setValue(
                    NetworkState.success(
                        result ?: getDefaultErrorMessage(),
                        "upload_physically_signed_signer_document"
                    )
                )
            } catch (exception: SignSDKException) {
                // Only SignSDKException is turned into an error state here.
                _networkState.setValue(
                    NetworkState.error(
                        exception,
                        "upload_physically_signed_signer_document"
                    )
                )
            }
        }
    }

    /**
     * Method to upload owner signed document.
     */
    fun uploadOwnerSignedDocument(loadingMessage: String, activity: Activity) {
        // Same flow as the signer upload, but it calls the owner repository method and uses its
        // own tag.
        _networkState.setValue(
            NetworkState.loading(
                loadingMessage,
                "upload_physically_signed_owner_document"
            )
        )
        viewModelScope.launch {
            var result: String? = null
            try {
                val selectedFileUri =
                    Uri.parse(attachmentModel!!.fileUri.toString())
                val mContentResolver = activity.contentResolver
                val inputStream =
                    signSDKUtil.getInputStream(mContentResolver, selectedFileUri)
                if (inputStream != null) {
                    // Sends the same type, name, stream, requestId and actionId arguments as the
                    // signer upload.
                    result = signSDKRepository.uploadPhysicallySignedOwnerDoc(
                        attachmentModel?.fileType.getStringValue(),
                        attachmentModel?.filename?.let {
                            it.getFileNameWithExtension(attachmentModel!!.fileType.getStringValue())
                        }.getStringValue(),
                        inputStream,requestId, actionId
                    )
                }
                _networkState.setValue(
                    NetworkState.success(
                        result ?: getDefaultErrorMessage(),
                        "upload_physically_signed_owner_document"
                    )
                )
            } catch (exception: SignSDKException) {
                // As in the signer upload, only SignSDKException becomes an error state.
                _networkState.setValue(
                    NetworkState.error(
                        exception,
                        "upload_physically_signed_owner_document"
                    )
                )
            }
        }
    }
}
