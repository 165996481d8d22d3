package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.extensions.toSuccessBytesResponse
import com.zoho.notebook_api_kit.util.CommonUtil
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.plugins.onDownload
import kotlin.jvm.internal.Ref

/**
 * Each request gets its own Ref.LongRef starting at zero, so progress is never carried over from
 * an earlier download.
 */
class ResourceNetworkImpl : BaseApiHelper() {

    suspend fun downloadEmbedResource() {
        val success: SuccessBytesResponseLambda? = null
        val failure: FailureResponseLambda? = null
        try {
            val response =
                sendRequest("notebooks/null/notecards/null/resources/null") { channel ->
                    onDownload(DownloadProgressListener(channel, Ref.LongRef()))
                }
            response.toSuccessBytesResponse(success)
        } catch (e: Exception) {
            // Any exception from the request or the bytes conversion is passed to
            // NetworkUtil.handleException with the failure callback and is not rethrown.
            NetworkUtil.handleException(e, failure)
        }
    }

    suspend fun downloadFileFromDocs(
        path: String,
        fileReference: FileReference,
        success: SuccessStreamResponseLambda?,
        failure: FailureResponseLambda?
    ) {
        CommonUtil.createTempFileName()
        try {
            // The file is written inside the execute block, where the response is read.
            prepareRequest(path).execute { response ->
                writeToFile(response, fileReference, path, success)
            }
        } catch (e: Exception) {
            NetworkUtil.handleException(e, failure)
        }
    }
}
