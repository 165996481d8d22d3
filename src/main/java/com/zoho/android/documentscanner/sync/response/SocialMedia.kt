/*
 * Pairs a social id with its platform name, and is Serializable so it can travel as one object.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SocialMedia(

    @SerializedName("social_id")
    val socialId: String? = null,

    @SerializedName("social_platform")
    val socialPlatform: String? = null,
) : Serializable
