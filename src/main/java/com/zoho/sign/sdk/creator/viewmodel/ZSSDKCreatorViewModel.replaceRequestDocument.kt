package com.zoho.sign.sdk.creator.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zoho.sign.sdk.extension.appendExtension
import com.zoho.sign.sdk.extension.getFileNameFromUri
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener

/**
 * Uploads the file as a replacement inside the view model's current requestId. Outcomes go to
 * uploadDocumentNetworkState rather than networkState.
 */
internal suspend fun ZSSDKCreatorViewModel.replaceRequestDocument(
    uri: Uri,
    fileType: String,
    contentResolver: ContentResolver,
    context: Context,
    replacingDocumentId: String,
    data: String,
    password: String?,
    uploadId: String,
    deleteReplace: Boolean,
    callback: ZSSDKUploadProgressListener?,
    apiName: String
) {
    // The part's file name is taken from the content resolver, with fileType appended as the
    // extension.
    sdkUtil.createMultipartPart(
        uri,
        fileType,
        contentResolver.getFileNameFromUri(uri).appendExtension(fileType),
        context
    ).let {
        when (val addDocumentResponse =
            signSDKRepository.replaceDocument(
                requestId,
                replacingDocumentId,
                data,
                password,
                it,
                uploadId,
                deleteReplace,
                callback
            )) {
            is Success -> {
                uploadDocumentNetworkState.postValue(
                    NetworkState.success(
                        message = addDocumentResponse.message,
                        apiName = apiName
                    )
                )
            }
            is Failure -> {
                uploadDocumentNetworkState.postValue(
                    NetworkState.error(
                        e = addDocumentResponse.e,
                        apiName = apiName,
                        responseData = addDocumentResponse.data ?: signSDKRepository.getUploadDocument(uploadId)
                    )
                )
            }
        }
    }
}
