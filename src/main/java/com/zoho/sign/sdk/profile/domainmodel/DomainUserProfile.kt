/*
 * User profile whose fields all default to empty strings rather than null; signature, initial,
 * stamp and timeZone are read-only, and the rest can be changed.
 */
package com.zoho.sign.sdk.profile.domainmodel

data class DomainUserProfile(
    val signature: String = "",
    val initial: String = "",
    val stamp: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var jobTitle: String = "",
    var company: String = "",
    var dateFormat: String = "",
    val timeZone: String = ""
)
