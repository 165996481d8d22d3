/*
 * Contract for the device's tracking consent: an integer state that can be read and set, flags
 * derived from it, a dirty marker, and a suspend sync.
 */
package com.zoho.apptics.core.device

internal interface AppticsDeviceTrackingState {
    val isTrackingWithoutPii:Boolean
    val isDoNotTrack:Boolean
    suspend fun syncDeviceTrackingState()
    val isCrashTrackingEnabled:Boolean
    fun setTrackingStatusDirty(value:Boolean)
    val isUsageTrackingEnabled:Boolean
    fun setDeviceTrackingState(status:Int)
    val deviceTrackingState:Int
}
