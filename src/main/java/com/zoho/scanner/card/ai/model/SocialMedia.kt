package com.zoho.scanner.card.ai.model

import com.google.gson.annotations.SerializedName

/**
 * A social profile on the card: the user id and the platform name.
 */
data class SocialMedia(
    @SerializedName("social_id")
    var socialId: String? = null,
    @SerializedName("social_platform")
    var socialPlatform: String? = null
)
