/*
 * Describes an uploaded attachment as the server sends it, and converts attachment responses into
 * database rows or a domain object. Both converters copy the same seven properties plus the page
 * list. Each page's image string, page number and thumbnail flag go into the matching page type.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.database.entity.DatabaseAttachment
import com.zoho.sign.sdk.database.entity.DatabaseAttachmentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachmentPage

/**
 * pages has no SerializedName, so Gson reads it from the JSON key "pages". Missing keys keep the
 * defaults.
 */
data class NetworkAttachment(
    @SerializedName("created_time")
    val createdTime : Long = 0,
    @SerializedName("modified_time")
    val modifiedTime: Long = 0,
    @SerializedName("field_id")
    val fieldId: String = "",
    @SerializedName("attachment_name")
    val attachmentName: String = "",
    @SerializedName("attachment_id")
    val attachmentId: String = "",
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("attachment_size")
    val attachmentSize: Float = 0F,
    val pages: List<NetworkAttachmentPage> = emptyList()
)

fun NetworkAttachmentListResponse.asDatabaseModel(): List<DatabaseAttachment>  =
    attachmentList.map {
        /**
         * Arguments are positional, so their order must match the DatabaseAttachment constructor.
         * Swapping the two Long times or the String ids would still compile but store wrong
         * values.
         */
        DatabaseAttachment(
            it.attachmentId,
            it.attachmentName,
            it.fieldId,
            it.createdTime,
            it.modifiedTime,
            it.totalPages,
            it.attachmentSize,
            it.pages.map { networkAttachmentPageitem ->
                DatabaseAttachmentPage(
                    networkAttachmentPageitem.imageString,
                    networkAttachmentPageitem.page,
                    networkAttachmentPageitem.isThumbnail
                )
            }
        )
    }


/**
 * The !! throws NullPointerException when the response carries no attachment, so call this only
 * when an attachment is present.
 */
fun NetworkAttachmentResponse.asDomainModel(): DomainAttachment =
    attachment!!.let {
        DomainAttachment(
            it.attachmentId,
            it.attachmentName,
            it.fieldId,
            it.createdTime,
            it.modifiedTime,
            it.totalPages,
            it.attachmentSize,
            it.pages.map { networkAttachmentPageitem ->
                DomainAttachmentPage(
                    networkAttachmentPageitem.imageString,
                    networkAttachmentPageitem.page,
                    networkAttachmentPageitem.isThumbnail
                )
            }
        )
    }
