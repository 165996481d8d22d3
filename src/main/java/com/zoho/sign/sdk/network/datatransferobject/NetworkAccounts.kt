package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2
import androidx.annotation.Keep

@Keep
data class NetworkAccounts(
    @c_2("created_time")
    val createdTime:Long,

    @c_2("account_id")
    var accountId: String? = null,

    @c_2("organizations")
    var organizationList:List<NetworkOrganization> = emptyList(),

    @c_2("ZSOID")
    val ZSOID:String,

    @c_2("org_name")
    val orgName:String,

    @c_2("users")
    val users: List<NetworkUser> = emptyList()
)
