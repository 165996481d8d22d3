/*
 * Declares contact storage: a LiveData of all contacts, lookups by contact id or document id,
 * update, delete, and an insert that returns a Long.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.lifecycle.LiveData
import com.zoho.android.documentscanner.database.model.Contact

interface ContactDao {

    fun observeContacts(): LiveData<List<Contact>>

    fun getContactById(id: Long): Contact?

    fun getContactByDocumentId(documentId: Long): Contact?

    fun updateContact(contact: Contact)

    fun deleteContact(contact: Contact)

    fun insertContact(contact: Contact): Long
}
