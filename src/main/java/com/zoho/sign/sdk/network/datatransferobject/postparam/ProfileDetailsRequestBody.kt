package com.zoho.sign.sdk.network.datatransferobject.postparam

import S9.c_2
import androidx.annotation.Keep

@Keep
data class ProfileDetailsRequestBody(
    @c_2("company")
    val company: String? = null,
    @c_2("job_title")
    val jobTitle: String? = null,
    @c_2("time_zone")
    val timeZone: String? = null,
    @c_2("date_format")
    val dateFormat: String? = null,
)
