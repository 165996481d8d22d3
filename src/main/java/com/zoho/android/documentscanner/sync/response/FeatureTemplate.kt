/*
 * Describes one feature, with its metadata list and supported platforms. The snake_case property
 * names serve as the JSON keys, and every field is nullable.
 */
package com.zoho.android.documentscanner.sync.response

data class FeatureTemplate(
    var feature_description: String? = null,
    var feature_id: String? = null,
    var feature_meta_data: List<FeatureMetaData>? = null,
    var feature_supported_platforms: List<String>? = null,
    var feature_name: String? = null,
    var feature_title: String? = null,
)
