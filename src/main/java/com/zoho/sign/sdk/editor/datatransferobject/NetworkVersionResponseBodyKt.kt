/*
 * Maps a version response into a DomainVersion. It copies the version's id, number, creator and
 * creation time, and turns each network document and its pages into domain objects in the same
 * order.
 */
@file:JvmName("NetworkVersionResponseBodyKt")

package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainVersion

internal fun NetworkVersionResponseBody.asDomainModel(): DomainVersion {
    // A null document list and an empty one both give an empty list, so the DomainVersion always
    // gets a non-null list.
    return DomainVersion(
        version.versionId,
        version.versionNo,
        version.creatorName,
        version.creatorEmail,
        version.createdTime,
        if (version.documentList.isNullOrEmpty())
            emptyList()
        else
            version.documentList.map {
                // Each domain page is built from the page's image string, page number and
                // thumbnail flag.
                DomainDocument(
                    it.imageString,
                    it.documentName,
                    it.documentSize,
                    it.documentOrder,
                    it.totalPages,
                    it.documentId,
                    it.pages.map { page ->
                        DomainDocumentPage(
                            page.imageString,
                            page.page,
                            page.isThumbnail
                        )
                    })
            }
    )
}
