package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/**
 * Time and zone are separate nullable strings, so either can be set without the other.
 */
@Keep
data class DatabaseScheduledData(
    val scheduledTime: String? = null,

    val scheduledTimeZone: String? = null
)
