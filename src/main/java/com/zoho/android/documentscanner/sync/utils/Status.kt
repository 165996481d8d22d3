/*
 * Int codes for sync results: 200 and 204 match HTTP OK and No Content, and the rest are app
 * codes.
 */
package com.zoho.android.documentscanner.sync.utils

/**
 * Sync status and error codes.
 */
class Status {
    /**
     * All nineteen values are distinct, so a code maps back to one name; they are not in numeric
     * order (5008 comes after 6335), so scan the whole list before adding a code.
     */
    companion object {
        const val DELETE_FAILED = 5007
        const val OK = 200
        const val EMPTY_RESPONSE = 204
        const val INTERNAL_ERROR = 5001
        const val ID_GENERATION_ERROR = 5002
        const val CREATION_FAILED = 5003
        const val READ_FAILED = 5004
        const val UPDATE_FAILED = 5005
        const val TRASH_FAILED = 5006
        const val INVALID_RESOURCE_TYPE = 5011
        const val INVALID_DOCUMENT_TYPE = 5012
        const val INVALID_RESOURCE_STATUS = 5021
        const val NO_RESOURCE = 5031
        const val IN_APP_TRANS_ID_ALREADY_EXIST = 6335
        const val RESTORE_TRASH_FAILED = 5008
        const val ERROR_MISSING_DATA_IN_RESPONSE = 7000
        const val ERROR_CALL_FAILED = 7001
        const val ERROR_TIMED_OUT = 7002
        const val NO_CODE = 3980
    }
}
