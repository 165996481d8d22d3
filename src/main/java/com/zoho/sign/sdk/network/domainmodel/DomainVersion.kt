package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/** One version of a sent request's documents: who created it, when, and its documents. */
@Keep
data class DomainVersion(
    var versionId: String,
    var versionNo: Int,
    var creatorName: String?,
    var creatorEmail: String?,
    var createdTime: Long,
    var documentList: List<DomainDocument> = emptyList(),
)
