/*
 * Groups a sign id with in-person and host fields, all defaulting to null.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainSignId(
    var signId: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var myHostSignStatus: String? = null,
    var myRequestHostId: String? = null

)
