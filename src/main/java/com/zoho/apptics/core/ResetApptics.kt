/*
 * Declares two suspending reset operations for implementers to supply.
 */
package com.zoho.apptics.core

interface ResetApptics {
    suspend fun reset()
    suspend fun resetAsync()
}
