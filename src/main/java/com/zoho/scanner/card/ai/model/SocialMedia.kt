package com.zoho.scanner.card.ai.model

import json.JsonFieldName

/**
 * A social profile on the card: the user id and the platform name.
 */
data class SocialMedia(
    @JsonFieldName("social_id")
    var socialId: String? = null,
    @JsonFieldName("social_platform")
    var socialPlatform: String? = null
)
