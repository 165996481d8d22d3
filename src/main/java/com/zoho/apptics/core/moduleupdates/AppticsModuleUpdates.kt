package com.zoho.apptics.core.moduleupdates

import androidx.lifecycle.M
import com.zoho.apptics.core.AppticsModule

/**
 * Implementations expose updates and answer per-module Boolean queries.
 */
interface AppticsModuleUpdates {
    val updates: M<Unit>
    suspend fun refreshUpdates(withRetry: Boolean)
    suspend fun getUpdatesFor(module: AppticsModule.Modules) : Boolean
}
