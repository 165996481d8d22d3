/*
 * Upload response body: the shared API response fields plus the documents object, which is null
 * when absent.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

internal data class NetworkUploadDocumentResponse(
    @SerializedName("documents")
    val documents: NetworkUploadDocument? = null
) : NetworkSignSDKApiResponse()
