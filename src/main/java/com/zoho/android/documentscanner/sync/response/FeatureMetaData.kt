/*
 * Holds a feature's source, type and limits, keyed by property names.
 */
package com.zoho.android.documentscanner.sync.response

data class FeatureMetaData(
    var source: String? = null,
    var type: String? = null,
    val limits: List<Limit>? = null,
)
