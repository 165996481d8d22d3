/*
 * Declares attachment storage keyed by id: single and bulk writes, deletes, a LiveData list for
 * observers, and blocking reads where a missing id yields null.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData

interface ZSSDKAttachmentDao {

    fun insert(attachment:DatabaseAttachmentModel)

    fun insertAll(attachments:List<DatabaseAttachmentModel>)

    fun deleteAttachment(attachmentId:String)

    fun deleteAll()

    fun observeAttachments(): LiveData<List<DatabaseAttachmentModel>>

    fun getAttachments(): List<DatabaseAttachmentModel>

    fun getAttachment(attachmentId: String): DatabaseAttachmentModel?

}
