package com.zoho.sign.sdk.attachment.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

internal class ZSSDKAttachmentViewModel : ZSSDKBaseViewModel() {

    fun uploadHostAttachment(
        userPassword: String?,
        data: MultipartBody.Part,
        callback: ZSSDKUploadProgressListener,
        uploadId: String,
        apiName: String
    ){
        // The upload runs in viewModelScope, so it is cancelled when this view model is cleared
        // and no state is posted afterwards.
        viewModelScope.launch {
            // Missing request, action or field ids fall back to getStringOrDefault's default
            // instead of null.
            val result = zssdkRepository.uploadHostAttachmentToServer(
                requestId.getStringOrDefault(),
                actionId.getStringOrDefault(),
                fieldId.getStringOrDefault(),
                userPassword,
                data,
                callback,
                uploadId
            )
            when(result){
                is Success ->{
                    uploadAttachmentNetworkState.value = NetworkState.success(result.message, apiName)
                }
                is Failure ->{
                    // The error also carries the attachment model looked up by uploadId, alongside
                    // apiName, so the failed upload can be identified.
                    uploadAttachmentNetworkState.value = NetworkState.error(
                        result.e,
                        apiName,
                        zssdkRepository.getAttachmentModel(uploadId)
                    )
                }
            }
        }
    }

    /**
     * Same flow as the host upload but through the guest call; both post to the one
     * uploadAttachmentNetworkState.
     */
    fun uploadGuestAttachment(
        userPassword: String?,
        data: MultipartBody.Part,
        callback: ZSSDKUploadProgressListener,
        uploadId: String,
        apiName: String
    ){
        viewModelScope.launch {
            val result = zssdkRepository.uploadGuestAttachmentToServer(
                requestId.getStringOrDefault(),
                actionId.getStringOrDefault(),
                fieldId.getStringOrDefault(),
                userPassword,
                data,
                callback,
                uploadId
            )
            when(result){
                is Success ->{
                    uploadAttachmentNetworkState.value = NetworkState.success(result.message, apiName)
                }
                is Failure ->{
                    uploadAttachmentNetworkState.value = NetworkState.error(
                        result.e,
                        apiName,
                        zssdkRepository.getAttachmentModel(uploadId)
                    )
                }
            }
        }
    }

    fun removeUploadedAttachmentFromDB(attachmentId: String){
        // No state is posted when the removal completes.
        viewModelScope.launch {
            zssdkRepository.removeUploadedAttachmentFromDB(attachmentId)
        }
    }
}
