/*
 * Profile details sent in an update; each property is optional and maps to a snake_case JSON key,
 * such as job_title or time_zone.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ProfileDetailsRequestBody(
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("job_title")
    val jobTitle: String? = null,
    @SerializedName("time_zone")
    val timeZone: String? = null,
    @SerializedName("date_format")
    val dateFormat: String? = null,
)
