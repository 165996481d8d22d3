/*
 * Resource states: 1 active, 51 trashed, 61 deleted; 52 and 62 are the by-parent variants.
 */
package com.zoho.android.documentscanner.sync.utils

class SyncResourceStatus {
    companion object {
        const val ACTIVE = 1
        const val TRASHED = 51
        const val TRASHED_BY_PARENT = 52
        const val DELETED = 61
        const val DELETED_BY_PARENT = 62
    }
}
