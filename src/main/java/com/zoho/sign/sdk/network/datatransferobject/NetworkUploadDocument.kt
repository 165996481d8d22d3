/*
 * Maps the document_ids JSON key to a list of NetworkDocument entries, which is empty by default.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUploadDocument(
    @Expose @SerializedName("document_ids") var documentList: List<NetworkDocument> = listOf()
)
