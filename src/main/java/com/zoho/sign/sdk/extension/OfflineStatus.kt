/*
 * Offline states, each carrying a status string that is declared as var and so can be reassigned.
 */
package com.zoho.sign.sdk.extension

enum class OfflineStatus (var status :String) {
    OFFLINE_AVAILABLE ("OfflineAvailable"),
    OFFLINE_SIGNED ("OfflineSigned"),
    SYNCED ("Synced"),
    OFFLINE_SYNC_FAILED( "SyncFailed")
}
