/*
 * Pairs a feature_id with its consumption records. The consumptions field uses its property name
 * as the key.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class FeatureConsumption(
	@SerializedName("feature_id")
	var featureID: String,
	var consumptions: List<Consumption>
)
