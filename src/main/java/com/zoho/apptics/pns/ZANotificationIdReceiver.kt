package com.zoho.apptics.pns

/**
 * Keeps the push notification id registered with the server and sends the stored push stats.
 */
interface ZANotificationIdReceiver {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun registerWithServer()

    suspend fun syncStats()
}
