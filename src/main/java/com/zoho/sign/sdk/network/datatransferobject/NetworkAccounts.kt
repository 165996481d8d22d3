/*
 * Describes the Gson shape of one account entry: its creation time, account and organization
 * identifiers, and lists of organizations and users, read from the JSON keys named in
 * @SerializedName.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkAccounts(
    @SerializedName("created_time")
    val createdTime:Long,

    @SerializedName("account_id")
    var accountId: String? = null,

    @SerializedName("organizations")
    var organizationList:List<NetworkOrganization> = emptyList(),

    @SerializedName("ZSOID")
    val ZSOID:String,

    @SerializedName("org_name")
    val orgName:String,

    @SerializedName("users")
    val users: List<NetworkUser> = emptyList()
)
