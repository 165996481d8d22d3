/*
 * Mutable data class holding one feature's text fields, limits, enabled flag and date range, all
 * with default values.
 */
package com.zoho.android.documentscanner.database.model

data class FeatureMetaData(
        var feature_id: String? = null, var feature_name: String? = null, var source: String? = null,
        var type: String? = null, var feature_title: String? = null, var totalLimit: String? = null,
        var feature_description: String? = null, var feature_enabled: Boolean = false,
        var start_date: Long? = null, var end_date: Long? = null,
        var feature_limit: Int = -1) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var _id: Long = 0
}
