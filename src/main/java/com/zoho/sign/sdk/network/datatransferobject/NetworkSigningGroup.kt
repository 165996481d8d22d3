/*
 * Maps a signing group's JSON to Kotlin through Gson.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The first three fields are var, so they can change after parsing; recipients starts empty, and
 * both the list and its items are nullable.
 */
@Keep
data class NetworkSigningGroup(
    @Expose
    @SerializedName("signing_group_name")
    var signingGroupName: String = "",

    @Expose
    @SerializedName("signing_group_count")
    var signingGroupCount: Int = 0,

    @Expose
    @SerializedName("signing_group_id")
    var signingGroupId: String = "",

    @Expose
    @SerializedName("recipients")
    val recipients: List<NetworkSigningGroupRecipient?>? = listOf()
)
