package com.zoho.android.documentscanner.sync.models

/**
 * Timestamps are nullable Longs and remain null until the caller assigns them.
 */
class APIWorkFlow {
    var created_time: Long? = null
    var modified_time: Long? = null
    var name: String? = null
}
