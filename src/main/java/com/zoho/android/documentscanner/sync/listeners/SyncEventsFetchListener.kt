/*
 * Interface with no members and no supertype, so it declares no callbacks.
 */
package com.zoho.android.documentscanner.sync.listeners

interface SyncEventsFetchListener {
}
