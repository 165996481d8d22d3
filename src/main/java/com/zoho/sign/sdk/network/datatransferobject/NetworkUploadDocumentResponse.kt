/*
 * Extends the shared API response with a documents object that holds the document list; it is null
 * when absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUploadDocumentResponse(
    @Expose
    @SerializedName("documents")
    val documents: NetworkUploadDocument? = null
) : NetworkSignSDKApiResponse()
