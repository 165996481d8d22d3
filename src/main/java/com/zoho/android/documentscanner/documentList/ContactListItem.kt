/*
 * Holds one contact row: the document, its optional contact and parsed card, and the trimmed name,
 * company and picture path that the adapter shows.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

data class ContactListItem(
    val document: Document,
    val contact: Contact?,
    val businessCardDetails: BusinessCardDetails?,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val profileImagePath: String?
) {
    /**
     * Joins the non-blank name parts with a space: "Ana" and "" give "Ana", and two blanks give
     * "".
     */
    val displayName: String = listOf(firstName, lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
        .trim()

    fun withProfileImagePath(profileImagePath: String?): ContactListItem {
        return copy(profileImagePath = profileImagePath)
    }
}
