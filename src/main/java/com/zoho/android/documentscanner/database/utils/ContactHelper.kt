package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.database.model.Contact

object ContactHelper {
    fun getContact(contactId: Long): Contact? {
        return DocScannerDatabase.getOrCreateInstance()?.getContactDao()?.getContactById(contactId)
    }

    /**
     * Stores the generated row id back on the contact; throws if the database or DAO is
     * unavailable.
     */
    fun insertContact(contact: Contact) {
        contact.id =
            DocScannerDatabase.getOrCreateInstance()?.getContactDao()?.insertContact(contact)!!
    }

    fun removeContact(contact: Contact) {
        DocScannerDatabase.getOrCreateInstance()?.getContactDao()?.updateContact(contact)
    }
}
