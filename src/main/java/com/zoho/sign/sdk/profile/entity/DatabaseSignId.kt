package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/** A sign id of a received request, stored in its request's signIdList column. */
@Keep
data class DatabaseSignId(
    var signId: String? = null,
    var inPersonName: String? = null,
    var inPersonEmail: String? = null,
    var myHostSignStatus: String? = null,
    var myRequestHostId: String? = null,
    var privateNotes: String? = null
)
