/*
 * Holds string constants for event type specification; each value equals its constant's name.
 */
package com.zoho.android.documentscanner.sync.utils

class SyncEventType {
    companion object {
        /**
         * Event type specification
         */
        const val ALL = "ALL"
        const val SELF = "SELF"
        const val OTHERS = "OTHERS"
        const val EXCLUDE = "EXCLUDE"
        const val SERVICE = "SERVICE"
    }
}
