/*
 * Declares storage for received document details: insert a list, observe them as LiveData, and
 * delete.
 */
package com.zoho.sign.sdk.database

import androidx.lifecycle.LiveData
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails

interface ReceivedDocumentDao {
    fun insertDocuments(documents: List<DatabaseReceivedDocumentDetails>)

    fun observeDocuments(): LiveData<List<DatabaseReceivedDocumentDetails>>

    fun delete()
}
