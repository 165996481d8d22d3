package com.zoho.sign.sdk.database

import androidx.room.K_2

/**
 * delete() takes no key or filter argument.
 */
interface ReceivedDocumentDao {
    fun insertDocuments(documents: List<DatabaseReceivedDocumentInfo>)

    fun observeDocuments(): K_2<List<DatabaseReceivedDocumentInfo>>

    fun delete()
}
