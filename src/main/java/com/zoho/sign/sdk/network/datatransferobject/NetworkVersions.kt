/*
 * Holds one document version read from JSON by Gson: its id, number, creator, creation time and
 * documents.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Missing keys keep the defaults, so createdTime stays -1 and documentList stays empty.
 */
@Keep
data class NetworkVersions(
    @Expose @SerializedName("version_id") var versionId: String = "",
    @Expose @SerializedName("version_number") var versionNo: Int = 0,
    @Expose @SerializedName("creator_name") var creatorName: String? = null,
    @Expose @SerializedName("creator_email") var creatorEmail: String? = null,
    @Expose @SerializedName("created_time") var createdTime: Long = -1,
    @Expose @SerializedName("document_ids") var documentList: List<NetworkDocument> = emptyList()
)
