/*
 * Declares no members of its own beyond SyncListener's success and failure callbacks.
 */
package com.zoho.android.documentscanner.sync.listeners

interface FolderListener : SyncListener {
}
