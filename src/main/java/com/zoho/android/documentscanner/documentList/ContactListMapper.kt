/*
 * Builds a ContactListItem from a document and its optional contact. It parses the contact's
 * stored JSON into BusinessCardDetails with Gson and takes out the trimmed first name, last name
 * and company.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.google.gson.Gson

object ContactListMapper {
    private val gson = Gson()

    fun map(document: Document, contact: Contact?): ContactListItem {
        // Any parse failure yields null, so the item gets empty names and company instead of an
        // exception.
        val businessCardDetails = contact?.contactDetailsJson?.let {
            try {
                gson.fromJson(it, BusinessCardDetails::class.java)
            } catch (e: Throwable) {
                null
            }
        }

        val firstName = businessCardDetails?.personName?.firstName.orEmpty().trim()
        val lastName = businessCardDetails?.personName?.lastName.orEmpty().trim()
        // Only the first company name entry is kept, and an absent or empty list gives "".
        val companyName = businessCardDetails?.companyName.orEmpty().firstOrNull().orEmpty().trim()

        return ContactListItem(
            document = document,
            contact = contact,
            businessCardDetails = businessCardDetails,
            firstName = firstName,
            lastName = lastName,
            companyName = companyName,
            profileImagePath = contact?.profileImagePath
        )
    }
}
