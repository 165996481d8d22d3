/*
 * Records one document version with its creator and creation time, plus its documents, which
 * default to an empty list.
 */
package com.zoho.sign.sdk.editor.domainmodel

import com.zoho.sign.sdk.network.domainmodel.DomainDocument

data class DomainVersion(
    var versionId: String,
    var versionNo: Int,
    var creatorName: String?,
    var creatorEmail: String?,
    var createdTime: Long,
    var documentList: List<DomainDocument> = emptyList(),
)
