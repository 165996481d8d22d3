/*
 * Mutable recipient record whose fields each have a default, so it can be built with no arguments
 * and filled in later.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRecipientDetails(
    var recipientCountryCodeIso: String = "",
    var recipientEmail: String = "",
    var recipientName: String = "",
    var recipientPhoneNumber: String = "",
    var recipientId : String = "",
    var actionStatus: String = ""
)
