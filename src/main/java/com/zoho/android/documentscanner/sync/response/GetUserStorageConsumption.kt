package com.zoho.android.documentscanner.sync.response

import S9.c_2

data class GetUserStorageConsumption(
	var code: Long,
	var status: String,
	var message: String,
	@c_2("feature_consumptions")
	var featureConsumptions: List<FeatureConsumption>
)
