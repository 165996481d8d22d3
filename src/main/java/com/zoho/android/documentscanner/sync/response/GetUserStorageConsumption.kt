/*
 * Reports a user's consumption for each feature, with a code, status and message. All fields are
 * declared non-nullable.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class GetUserStorageConsumption(
	var code: Long,
	var status: String,
	var message: String,
	@SerializedName("feature_consumptions")
	var featureConsumptions: List<FeatureConsumption>
)
