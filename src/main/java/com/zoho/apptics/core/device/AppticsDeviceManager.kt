package com.zoho.apptics.core.device

/**
 * Loading, syncing and updating suspend, so callers need a coroutine; init() and clear() do not.
 */
internal interface AppticsDeviceManager {
    fun init()
    val syncState: Int
    suspend fun loadDeviceInfo() : AppticsDeviceInfo?
    suspend fun syncDeviceInfo() : AppticsDeviceInfo?
    suspend fun updateDeviceInfo(rowId: Int) : AppticsDeviceInfo?
    fun clear()
}
