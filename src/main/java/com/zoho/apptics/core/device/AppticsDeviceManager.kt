package com.zoho.apptics.core.device

/**
 * Loading, syncing and updating suspend, so callers need a coroutine; clear() does not.
 */
internal interface AppticsDeviceManager {
    val syncState: Int
    suspend fun loadDeviceInfo() : AppticsDeviceInfo?
    suspend fun syncDeviceInfo() : AppticsDeviceInfo?
    suspend fun updateDeviceInfo(forceFlag: Int) : Any?
    fun clear()
}
