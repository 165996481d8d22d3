package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseUserContact

/** A contact the user can pick as a recipient: email, name, phone, and whether it is picked. */
@Keep
data class DomainUserContact(
    var email: String = "",
    var name: String? = null,
    var phoneNumber: String? = null,
    var isSelected: Boolean = false
) {
    fun asDatabaseModel() = DatabaseUserContact(email, name, phoneNumber, isSelected)
}
