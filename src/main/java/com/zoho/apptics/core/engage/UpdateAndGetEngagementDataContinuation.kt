/*
 * Defers to the manager's updateAndGetEngagementData, always passing 0 as its argument.
 */
package com.zoho.apptics.core.engage

internal class UpdateAndGetEngagementDataContinuation(
    private val manager: AppticsEngagementManagerImpl
) {
    suspend operator fun invoke() = manager.updateAndGetEngagementData(0)
}
