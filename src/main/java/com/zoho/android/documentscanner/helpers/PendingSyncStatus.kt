/*
 * Three states a pending sync can report: syncing, offline, or none.
 */
package com.zoho.android.documentscanner.helpers

public enum class PendingSyncStatus {
    SYNCING,
    NO_INTERNET,
    NONE,
}
