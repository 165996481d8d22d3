package com.zoho.android.documentscanner.sync.utils

/**
 * Used to determine the priority .
 */
class SyncPriority {
    companion object {
        /**
         * This value specifies the priority of a request . It is compared with other requests' priority values to determine their order .
         */

        const val ERROR = 50
        const val USER_INTERACTION = 45
        const val INITIAL_SYNC = 40
        const val OLD_DATA = 35
        /**
         * THUMBNAIL_PRIORITY (36) sits between OLD_DATA (35) and INITIAL_SYNC (40), despite where
         * it is listed.
         */
        const val THUMBNAIL_PRIORITY = 36
        const val IMMEDIATE = 30
        const val USER = 20
        const val NORMAL = 10
        const val IMAGE_PRIORITY = 1
        const val LATER = 1000
    }
}
