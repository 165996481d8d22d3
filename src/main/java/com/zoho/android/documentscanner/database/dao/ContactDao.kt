package com.zoho.android.documentscanner.database.dao

import androidx.lifecycle.LiveData
import com.zoho.android.documentscanner.database.model.Contact

interface ContactDao {

    /**
     * Returns a Long, the same type getContact takes as its id.
     */
    fun insertContact(contact: Contact): Long

    fun updateContact(contact: Contact)

    fun deleteContact(contact: Contact)

    fun getAllContacts(): LiveData<List<Contact>>

    fun getContact(id: Long): Contact

}
