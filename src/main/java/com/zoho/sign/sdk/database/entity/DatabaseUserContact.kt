package com.zoho.sign.sdk.database.entity

/**
 * Every field has a default, so no-argument construction works; email is never null.
 */
data class DatabaseUserContact constructor(
    var email: String = "",
    var name: String? = null,
    var phoneNumber: String? = null,
    var isSelected: Boolean = false
)
