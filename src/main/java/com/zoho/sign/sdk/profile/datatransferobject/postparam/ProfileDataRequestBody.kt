/*
 * Outer JSON wrapper whose only key, profile_details, holds the profile fields being sent.
 */
package com.zoho.sign.sdk.profile.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

data class ProfileDataRequestBody(
    @SerializedName("profile_details")
    val profileDetails: ProfileDetailsRequestBody? = null
)
