package com.zoho.apptics.core.engage

/**
 * The kinds of engagement data the analytics module records.
 */
enum class AppticsEngagementType {
    SESSION,
    SCREEN,
    EVENT,
    API,
    APP_UPDATES_POPUP,
    RATE_US,
    RC,
    CROSS_PROMO
}
