/*
 * Holds the user profile fields as they arrive over the network. Gson reads each property from the
 * JSON key named in its annotation. Email has no annotation, so its key is the property name
 * itself.
 */
package com.zoho.sign.sdk.profile.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson finds by
 * reflection.
 */
@Keep
data class NetworkUserProfile(

    @field:SerializedName("signature")
    val signature: String = "",

    @field:SerializedName("initial")
    val initial: String = "",

    @field:SerializedName("stamp")
    val stamp: String = "",

    @field:SerializedName("first_name")
    val firstName: String = "",

    @field:SerializedName("last_name")
    val lastName: String = "",
    val email: String = "",
    @field:SerializedName("job_title")
    val jobTitle: String = "",

    @field:SerializedName("company")
    val company: String = "",

    @field:SerializedName("date_format")
    val dateFormat: String = "",

    @field:SerializedName("time_zone")
    val timeZone: String = ""

    )
