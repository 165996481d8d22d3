/*
 * Defines the list response for attachments and converts the single and list response types into
 * domain and database models. Each converter copies the server fields unchanged, reuses
 * attachmentId as localId and rebuilds every page one by one. Single-response converters throw
 * when no attachment is present, while list converters return an empty list for an empty response.
 * Only asDomainModel here sets a status, marking the result as newly uploaded.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus

/**
 * Keep preserves the class and field names so Gson can still fill attachmentList from the
 * attachments key after shrinking.
 */
@Keep

data class NetworkAttachmentListResponse(
    @SerializedName("attachments")
    val attachmentList: List<NetworkAttachment> = listOf()
): NetworkSignSDKApiResponse()

/**
 * Leaves status at the domain model's default, unlike asDomainModel below, which otherwise builds
 * the same result.
 */
fun ZSSDKNetworkAttachmentResponse.convertToDomainAttachmentModel(): DomainAttachmentModel {
    /**
     * Non-null assertion: a response without an attachment throws NullPointerException here,
     * before any model is built.
     */
    val attachment = attachment!!
    return DomainAttachmentModel(
        attachmentId = attachment.attachmentId,
        localId = attachment.attachmentId,
        attachmentName = attachment.attachmentName,
        fieldId = attachment.fieldId,
        createdTime = attachment.createdTime,
        modifiedTime = attachment.modifiedTime,
        totalPages = attachment.totalPages,
        attachmentSize = attachment.attachmentSize,
        pages = attachment.pages.map { page ->
            DomainAttachmentPageModel(
                imageString = page.imageString,
                page = page.page,
                isThumbnail = page.isThumbnail,
            )
        }
    )
}

/**
 * Return type is inferred as a list of DomainAttachmentModel, one per attachment in the same
 * order.
 */
fun ZSSDKNetworkAttachmentListResponse.convertToDomainAttachmentModel() =
    attachmentList.map { attachment ->
        DomainAttachmentModel(
            attachmentId = attachment.attachmentId,
            localId = attachment.attachmentId,
            attachmentName = attachment.attachmentName,
            fieldId = attachment.fieldId,
            createdTime = attachment.createdTime,
            modifiedTime = attachment.modifiedTime,
            totalPages = attachment.totalPages,
            attachmentSize = attachment.attachmentSize,
            pages = attachment.pages.map { page ->
                DomainAttachmentPageModel(
                    imageString = page.imageString,
                    page = page.page,
                    isThumbnail = page.isThumbnail,
                )
            }
        )
    }

fun ZSSDKNetworkAttachmentListResponse.asDatabaseModel(): List<DatabaseAttachmentModel> =
    attachmentList.map {
        // localId mirrors attachmentId, so a stored server attachment and its domain counterpart
        // carry the same local key.
        DatabaseAttachmentModel(
            attachmentId = it.attachmentId,
            localId = it.attachmentId,
            attachmentName = it.attachmentName,
            fieldId = it.fieldId,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            totalPages = it.totalPages,
            attachmentSize = it.attachmentSize,
            pages = it.pages.map { page ->
                DatabaseAttachmentPageModel(
                        imageString = page.imageString,
                        page = page.page,
                        isThumbnail = page.isThumbnail,
                )
            }
        )
    }

/**
 * Sets status to the NEWLY_UPLOADED value, marking an attachment just returned by the server; the
 * other fields match convertToDomainAttachmentModel.
 */
fun ZSSDKNetworkAttachmentResponse.asDomainModel(): DomainAttachmentModel {
    val attachment = attachment!!
    return DomainAttachmentModel(
        attachmentId = attachment.attachmentId,
        localId = attachment.attachmentId,
        attachmentName = attachment.attachmentName,
        fieldId = attachment.fieldId,
        createdTime = attachment.createdTime,
        modifiedTime = attachment.modifiedTime,
        status = DocumentUploadStatus.NEWLY_UPLOADED.status,
        totalPages = attachment.totalPages,
        attachmentSize = attachment.attachmentSize,
        pages = attachment.pages.map { page ->
            DomainAttachmentPageModel(
                imageString = page.imageString,
                page = page.page,
                isThumbnail = page.isThumbnail,
            )
        }
    )
}
