/*
 * Holds a first and last name from JSON, and is Serializable so it can be written with Java
 * serialization.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PersonName(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null
) : Serializable
