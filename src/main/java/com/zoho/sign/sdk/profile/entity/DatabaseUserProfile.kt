/*
 * Mutable holder for one user's profile text fields, each defaulting to an empty string.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseUserProfile(
    var email: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var jobTitle: String = "",
    var company: String = "",
    var dateFormat: String = "",
    var timeZone: String = ""
)
