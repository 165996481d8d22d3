package com.zoho.apptics.pns

/**
 * What happened to a push notification, as stored in PNStats.status.
 */
enum class PNStatus(val status: Int) {
    RECEIVED(1),
    OPENED(2),
    DISMISSED(3)
}
