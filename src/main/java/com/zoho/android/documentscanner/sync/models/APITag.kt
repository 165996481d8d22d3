package com.zoho.android.documentscanner.sync.models

/**
 * Both fields start null and stay null until a caller assigns them.
 */
class APITag {
    var created_time: Long? = null
    var name: String? = null
}
