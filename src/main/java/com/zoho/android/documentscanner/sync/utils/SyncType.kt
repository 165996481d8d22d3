/*
 * Defines integer codes for sync tasks and turns a code back into a readable name. The codes run
 * without gaps from 1000 (CREATE) to 1029 (CREATE_EMBEDDED_RESOURCE), with NONE at -1 outside that
 * block. toName is a pure lookup with no state, returning the constant's name as a string.
 */
package com.zoho.android.documentscanner.sync.utils

/**
 * Every sync event belongs to a specific type of sync task . This type value identifies that sync task .
 */
class SyncType {
    companion object {
        /**
         * NONE sits at -1, outside the 1000-based block, so a range check on 1000..1029 excludes
         * it.
         */
        const val NONE = -1
        /**
         * Codes must stay unique: toName's when takes the first equal branch, so a duplicated
         * value would map to whichever name is listed first.
         */
        const val CREATE = 1000
        const val UPDATE = 1001
        const val TRASH = 1002
        const val PERMANENT_DELETE = 1003
        const val MOVE = 1004
        const val MERGE = 1005
        const val REORDER = 1006
        const val ASSOCIATE = 1007
        const val DE_ASSOCIATE = 1008
        const val GET = 1009
        const val RESTORE_TRASH = 1010
        const val DELETE_TRASH = 1011
        const val ALL_RESOURCES = 1012
        const val FETCH_EVENTS = 1013
        const val EMPTY_TRASH = 1014
        const val DE_MERGE = 1015

        const val REORDER_GET = 1016

        const val TRASHED = 1017
        const val DEVICE_REGISTER = 1018
        const val DEVICE_UN_REGISTER = 1019
        const val USER_PROFILE = 1020
        const val FETCH_EVENT_STATE = 1021
        const val GET_ALL_RESOURCES = 1022
        const val FETCH_CURRENT_USER_PLAN = 1023
        const val FETCH_CURRENT_USER_PLAN_FROM_SYNC_EVENT = 1024

        const val GET_USER_DATA_CONSUMPTION = 1025

        const val GET_SMART_DATA = 1026
        const val CREATE_SMART_DATA = 1027
        const val GET_EMBEDDED_RESOURCE = 1028
        const val CREATE_EMBEDDED_RESOURCE = 1029

        /**
         * Each known code maps to a string equal to its constant's name; for example toName(1013)
         * returns "FETCH_EVENTS". A new constant needs its own branch here or it falls through to
         * the UNKNOWN case.
         */
        fun toName(type: Int): String = when (type) {
            CREATE -> "CREATE"
            UPDATE -> "UPDATE"
            TRASH -> "TRASH"
            PERMANENT_DELETE -> "PERMANENT_DELETE"
            MOVE -> "MOVE"
            MERGE -> "MERGE"
            REORDER -> "REORDER"
            ASSOCIATE -> "ASSOCIATE"
            DE_ASSOCIATE -> "DE_ASSOCIATE"
            GET -> "GET"
            RESTORE_TRASH -> "RESTORE_TRASH"
            DELETE_TRASH -> "DELETE_TRASH"
            ALL_RESOURCES -> "ALL_RESOURCES"
            FETCH_EVENTS -> "FETCH_EVENTS"
            EMPTY_TRASH -> "EMPTY_TRASH"
            DE_MERGE -> "DE_MERGE"
            REORDER_GET -> "REORDER_GET"
            TRASHED -> "TRASHED"
            DEVICE_REGISTER -> "DEVICE_REGISTER"
            DEVICE_UN_REGISTER -> "DEVICE_UN_REGISTER"
            USER_PROFILE -> "USER_PROFILE"
            FETCH_EVENT_STATE -> "FETCH_EVENT_STATE"
            GET_ALL_RESOURCES -> "GET_ALL_RESOURCES"
            FETCH_CURRENT_USER_PLAN -> "FETCH_CURRENT_USER_PLAN"
            FETCH_CURRENT_USER_PLAN_FROM_SYNC_EVENT -> "FETCH_CURRENT_USER_PLAN_FROM_SYNC_EVENT"
            GET_USER_DATA_CONSUMPTION -> "GET_USER_DATA_CONSUMPTION"
            GET_SMART_DATA -> "GET_SMART_DATA"
            CREATE_SMART_DATA -> "CREATE_SMART_DATA"
            GET_EMBEDDED_RESOURCE -> "GET_EMBEDDED_RESOURCE"
            CREATE_EMBEDDED_RESOURCE -> "CREATE_EMBEDDED_RESOURCE"

            // After NONE, any unlisted code such as 1030 reaches the else branch and yields
            // "UNKNOWN(1030)" instead of throwing.
            NONE -> "NONE"
            else -> "UNKNOWN($type)"
        }
    }
}
