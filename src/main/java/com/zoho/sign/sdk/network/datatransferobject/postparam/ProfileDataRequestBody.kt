/*
 * Top-level profile update body, holding the details object under the JSON key profile_details.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ProfileDataRequestBody(
    @SerializedName("profile_details")
    val profileDetails: ProfileDetailsRequestBody? = null,
)
