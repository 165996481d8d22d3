/*
 * Holds an optional scheduled time and time zone, both defaulting to null.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
data class DomainScheduledData(
    val scheduledTime: String? = null,
    val scheduledTimeZone: String? = null,
)
