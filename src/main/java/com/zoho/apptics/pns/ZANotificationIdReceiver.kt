package com.zoho.apptics.pns

/**
 * Supplies the notification id as a Long, the same type PNStats stores in notificationId.
 */
interface ZANotificationIdReceiver {
    suspend fun fetchNotificationId(): Long

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun clearNotificationId()
}
