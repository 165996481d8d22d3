/*
 * Adds nothing to SyncListener; only its onSuccess and onFailure callbacks apply.
 */
package com.zoho.android.documentscanner.sync.listeners

interface AllPageListener : SyncListener {
}
