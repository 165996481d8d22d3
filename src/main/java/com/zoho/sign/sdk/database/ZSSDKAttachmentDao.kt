package com.zoho.sign.sdk.database

import androidx.room.K_2

interface ZSSDKAttachmentDao {

    fun insert(attachment:DatabaseAttachmentModel)

    fun insertAll(attachments:List<DatabaseAttachmentModel>)

    fun deleteAttachment(attachmentId:String)

    fun deleteAll()

    fun observeAttachments(): K_2<List<DatabaseAttachmentModel>>

    /**
     * Unlike observeAttachments, this returns a nullable list, so callers must handle both null
     * and an empty list.
     */
    fun getAttachments(): List<DatabaseAttachmentModel>?

    fun getAttachment(attachmentId: String): DatabaseAttachmentModel?

}
