/*
 * Mutable data record pairing a sign id with in-person name, email, host status, host id and
 * notes.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainSignId(
    var signId: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var myHostSignStatus: String? = null,
    var myRequestHostId: String? = null,
    var privateNotes: String? = null
)
