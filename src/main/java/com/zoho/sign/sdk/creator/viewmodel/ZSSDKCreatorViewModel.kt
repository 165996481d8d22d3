package com.zoho.sign.sdk.creator.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zoho.sign.sdk.extension.appendExtension
import com.zoho.sign.sdk.extension.getFileNameFromUri
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.rest.ZSSDKUploadProgressListener

internal class ZSSDKCreatorViewModel {
    suspend fun uploadDocument(
        uri: Uri,
        fileType: String,
        contentResolver: ContentResolver,
        context: Context,
        data: String,
        password:String,
        uploadId: String,
        callback: ZSSDKUploadProgressListener?,
        apiName: String
    ) {
        // The upload name is the name resolved from the URI with the extension for fileType
        // appended, so the server sees a typed file name.
        val filePart = zssdkUtil.createUploadPart(
            uri,
            fileType,
            appendExtension(getFileNameFromUri(contentResolver, uri), fileType),
            context,
        )
        // Both outcomes post to uploadDocumentNetworkState tagged with apiName. On failure the
        // payload is the response's upload model or, when that is null, the upload stored under
        // uploadId.
        when (val requestResponse = signSDKRepository.uploadDocument(data,password,filePart,uploadId,callback)) {
            is Success -> uploadDocumentNetworkState.value =
                NetworkState.success(requestResponse.message, apiName)
            is Failure -> uploadDocumentNetworkState.value = NetworkState.error(
                requestResponse.e,
                apiName,
                (requestResponse.data as DomainUploadDocumentModel?)
                    ?: signSDKRepository.getUploadDocument(uploadId)
            )
        }
    }
}
