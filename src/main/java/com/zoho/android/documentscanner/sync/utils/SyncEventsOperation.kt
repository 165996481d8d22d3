/*
 * Holds string constants naming sync event operations: resource lifecycle changes (create, update,
 * trash, delete, restore), page content, OCR, smart data and embedded resource updates, full sync,
 * subscription changes, reordering and tag association. Each value equals its constant's name, so
 * a constant compares equal to the plain string of the same spelling.
 */
package com.zoho.android.documentscanner.sync.utils

class SyncEventsOperation {
    companion object {
        const val CREATE = "CREATE"
        const val UPDATE = "UPDATE"
        const val TRASH = "TRASH"
        const val DELETE = "DELETE"
        const val RESTORE = "RESTORE"
        const val PAGE_CONTENT_UPDATED = "PAGE_CONTENT_UPDATED"
        const val OCR_UPDATED = "OCR_UPDATED"
        const val OCR_DELETED = "OCR_DELETED"
        const val SMART_DATA_UPDATED = "SMART_DATA_UPDATED"
        const val EMBEDDED_RESOURCE_UPDATED = "EMBEDDED_RESOURCE_UPDATED"
        const val FULL_SYNC = "FULL_SYNC"
        const val ADD_SUBSCRIPTION = "ADD_SUBSCRIPTION"
        const val CANCEL_SUBSCRIPTION = "CANCEL_SUBSCRIPTION"
        const val UPDATE_SUBSCRIPTION = "UPDATE_SUBSCRIPTION"
        const val UPDATE_CONTENT = "UPDATE_CONTENT"

        const val RE_ORDER = "RE_ORDER"
        const val TAG_ASSOCIATE = "TAG_ASSOCIATE"
        const val TAG_DEASSOCIATE = "TAG_DEASSOCIATE"
    }
}
