package com.zoho.apptics.core.engage

/**
 * The kinds of engagement data the analytics module records; value is the key of each kind's
 * array in a stored batch.
 */
enum class AppticsEngagementType(val value: String) {
    SESSION("sessions"),
    SCREEN("screens"),
    EVENT("events"),
    API("apis"),
    APP_UPDATES_POPUP("popup"),
    RATE_US("rateus"),
    RC("remoteconfig"),
    CROSS_PROMO("crosspromo")
}
