/*
 * Holds the state for picking a physically signed document and uploading it for either the request
 * owner or a signer, and reports progress through networkState. A screen sets uploadFile and the
 * request and action ids, then calls isFileTypeSupported, which builds attachmentModel from the
 * Uri. updateTotalFileSize and both upload methods read that model, and the uploads need it to be
 * non-null. Each upload posts a loading state at once, then a success or error state from
 * viewModelScope, all tagged with the same operation name.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.model.UploadAttachment
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.appendExtension
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.util.ZSSDKFileUtil
import com.zoho.sign.sdk.util.ZSSDKUtil
import kotlinx.coroutines.launch

internal class ZSSDKUploadSignedDocumentViewModel: ViewModel(){

    var uploadFile: Uri? = null
    val maxUploadFileSize: Int = 25
    var totalFileSize: Float = 0f
        private set
    internal var requestId: String = ""
    internal var actionId: String = ""
    internal var requestName: String = ""

    var signerEmail: String = ""
    var signerName: String = ""

    var attachmentModel: UploadAttachment? = null

    private var path: String? = null

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> get() = _networkState

    private val signSDKRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
    private val signSDKUtil = ZSSDKUtil.getInstance()

    fun isFileTypeSupported(contentResolver: ContentResolver, context: Context): Boolean {

        // The model is rebuilt on every call; with no uploadFile it becomes null and the method
        // returns false.
        attachmentModel = uploadFile?.let {
            ZSSDKUtil.getInstance().createUploadAttachment(it, contentResolver, context)
        }

        val fileExtension = attachmentModel?.type ?: return false

        // The match ignores case, so a type of "PDF" passes when "pdf" is in the allowed list.
        ZSSDKFileUtil.getAllowedFileTypes().forEach { allowedType ->
            if (fileExtension.equals(allowedType, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun clearUploadedFile() {
        uploadFile = null
        clearAttachment()
    }

    /**
     * Keeps uploadFile, so the same Uri can be checked again; clearUploadedFile drops both.
     */
    fun clearAttachment( ) {
        totalFileSize = 0f
        attachmentModel = null
    }

    fun setActionId(actionId: String) {
        this.actionId = actionId
    }


    fun updatePathFromUri() {
        path =  uploadFile?.path
    }

    fun clearPath() {
        path = null
    }
    fun setRequestId(requestId: String) {
        this.requestId = requestId
    }

    fun setRequestName(requestName: String) {
        this.requestName = requestName
    }

    fun updateTotalFileSize() {
        totalFileSize = 0f
        // The reset first keeps repeated calls from adding up, and a null size counts as zero
        // bytes.
        totalFileSize += attachmentModel?.size.unboxLongOrZero().bytesToMegabytes()
    }

    fun uploadOwnerSignedDocument(context: Context, loadingMessage: String, password: String? = null) {
        // setValue must run on the main thread; viewModelScope launches on the main dispatcher, so
        // the later setValue calls inside the coroutine meet this too.
        _networkState.setValue(NetworkState.loading(loadingMessage, "upload_physically_signed_owner_document"))
        viewModelScope.launch {
            // Throws if attachmentModel is null, so isFileTypeSupported must have produced a model
            // first; the file name sent is the attachment name with its type appended as the
            // extension.
            val uri = Uri.parse(attachmentModel!!.uri.toString())
            val response = signSDKRepository.uploadPhysicallySignedOwnerDoc(
                getStringOrDefault(attachmentModel?.type, ""),
                attachmentModel?.name.orEmpty().appendExtension(getStringOrDefault(attachmentModel!!.type, "")),
                uri,
                requestId,
                actionId,
                context,
                password.orEmpty()
            )

            // Owner uploads return failure as a Failure value rather than throwing, and success
            // data is cast to String.
            when (response) {
                is Success -> _networkState.setValue(NetworkState.success(response.data as String, "upload_physically_signed_owner_document"))
                is Failure -> _networkState.setValue(NetworkState.error(response.e, "upload_physically_signed_owner_document"))
            }
        }
    }

    fun uploadSignerSignedDocument(context: Context, loadingMessage: String) {
        _networkState.setValue(NetworkState.loading(loadingMessage, "upload_physically_signed_signer_document"))
        viewModelScope.launch {
            // Signer uploads report failure by throwing ZSSDKFailureException, which is caught
            // below and posted as an error state; other exceptions are not caught here.
            try{
                val uri = Uri.parse(attachmentModel!!.uri.toString())
                val result = signSDKRepository.uploadPhysicallySignedSignerDoc(
                    requestId = requestId,
                    signerId = actionId,
                    documentUri = uri,
                    documentFileName = attachmentModel?.name.orEmpty().appendExtension(getStringOrDefault(attachmentModel!!.type, "")),
                    contentType = getStringOrDefault(attachmentModel?.type, ""),
                    context = context
                )

                // A null result is still posted as success, carrying the SDK's generic error
                // message text instead of the server message.
                _networkState.setValue( NetworkState.success((result as String?) ?: ZSSDKUtil.getInstance().applicationContext.getString(R.string.zsign_sdk_something_went_wrong_error_message), "upload_physically_signed_signer_document"))
            }catch (e: ZSSDKFailureException){
                _networkState.setValue(NetworkState.error(e, "upload_physically_signed_signer_document"))
            }
        }
    }
}
