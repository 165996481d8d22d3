/*
 * Wraps the template-details API reply and converts it into the domain model. Gson fills
 * NetworkTemplateDetailsResponse from JSON, then asDomainModel reads its one template and copies
 * it field by field into DomainTemplateDetails, rebuilding nested documents, pages and actions
 * along the way.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails

/**
 * The "templates" key holds one NetworkTemplate object here, not a list. It stays null when the
 * key is absent, and asDomainModel must not be called in that case.
 */
@Keep
data class NetworkTemplateDetailsResponse(
    @Expose
    @SerializedName("templates")
    val templateDetails: NetworkTemplate? = null
) : NetworkSignSDKApiResponse()

/**
 * The template with its documents and recipient actions; actions and document fields are mapped
 * as [NetworkActionResponse.asDomainModel] maps one action. Throws when the response has no
 * template.
 */
fun NetworkTemplateDetailsResponse.asDomainModel(): DomainTemplateDetails {
    /**
     * The nullable property is read once into a local so every later access is non-null. The `!!`
     * throws a NullPointerException when "templates" was missing or null in the JSON.
     */
    val template = templateDetails!!
    /**
     * Scalar fields pass through unchanged. Documents and their pages are rebuilt in their
     * original order. Each NetworkAction is wrapped in a NetworkActionResponse so the
     * single-action mapper can be reused, and mapNotNull drops any action that mapper turns into
     * null. For example, three actions with one mapping to null give two domain actions, and empty
     * lists stay empty.
     */
    return DomainTemplateDetails(
        ownerEmail = template.ownerEmail,
        createdTime = template.createdTime,
        emailReminders = template.emailReminders,
        notes = template.notes,
        reminderPeriod = template.reminderPeriod,
        ownerId = template.ownerId,
        description = template.description,
        templateName = template.templateName,
        modifiedTime = template.modifiedTime,
        isDeleted = template.isDeleted,
        expirationDays = template.expirationDays,
        isSequential = template.isSequential,
        templateId = template.templateId,
        requestTypeName = template.requestTypeName,
        folderName = template.folderName,
        folderId = template.folderId,
        ownerFirstName = template.ownerFirstName,
        requestTypeId = template.requestTypeId,
        ownerLastName = template.ownerLastName,
        documentList = template.documentList.map { document ->
            DomainDocument(
                imageString = document.imageString,
                documentName = document.documentName,
                documentSize = document.documentSize,
                documentOrder = document.documentOrder,
                totalPages = document.totalPages,
                documentId = document.documentId,
                pages = document.pages.map { page ->
                    DomainDocumentPage(imageString = page.imageString, page = page.page, isThumbnail = page.isThumbnail)
                }
            )
        },
        documentFields = template.documentFields.mapNotNull { NetworkActionResponse(it).asDomainModel() },
        actions = template.actions.mapNotNull { NetworkActionResponse(it).asDomainModel() }
    )
}
