/*
 * Describes one document version received over the network, mapped by Gson from snake_case JSON
 * keys.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson keeps an empty id, version 0, createdTime -1 and an empty
 * document list when keys are missing.
 */
data class NetworkVersions(
    @Expose @SerializedName("version_id")
    var versionId: String = "",
    @Expose @SerializedName("version_number")
    var versionNo: Int = 0,
    @Expose @SerializedName("creator_name")
    var creatorName: String? = null,
    @Expose @SerializedName("creator_email")
    var creatorEmail: String? = null,
    @Expose @SerializedName("created_time")
    var createdTime: Long = -1,
    @Expose @SerializedName("document_ids")
    var documentList: List<NetworkDocument> = emptyList()
)
