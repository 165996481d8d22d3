package com.zoho.sign.sdk.network.datatransferobject.postparam

import S9.c_2
import androidx.annotation.Keep

@Keep
data class ProfileDataRequestBody(
    @c_2("profile_details")
    val profileDetails: ProfileDetailsRequestBody? = null,
)
