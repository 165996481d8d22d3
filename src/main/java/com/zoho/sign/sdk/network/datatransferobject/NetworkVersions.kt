package com.zoho.sign.sdk.network.datatransferobject

import serialization.Expose
import serialization.JsonFieldName

import androidx.annotation.Keep

/**
 * createdTime defaults to -1 rather than 0, so a missing time stays distinguishable from the
 * epoch.
 */
@Keep
data class NetworkVersions(
    @Expose @JsonFieldName("version_id") var versionId: String = "",
    @Expose @JsonFieldName("version_number") var versionNo: Int = 0,
    @Expose @JsonFieldName("creator_name") var creatorName: String? = null,
    @Expose @JsonFieldName("creator_email") var creatorEmail: String? = null,
    @Expose @JsonFieldName("created_time") var createdTime: Long = -1,
    @Expose @JsonFieldName("document_ids") var documentList: List<NetworkDocument> = emptyList()
)
