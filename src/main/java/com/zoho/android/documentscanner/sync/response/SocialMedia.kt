package com.zoho.android.documentscanner.sync.response

import S9.c_2
import java.io.Serializable

/**
 * Implements Serializable so it can go through Java serialization. Both fields are Strings, which
 * serialize as well.
 */
data class SocialMedia(

    @c_2("social_id")
    val socialId: String? = null,

    @c_2("social_platform")
    val socialPlatform: String? = null,
) : Serializable
