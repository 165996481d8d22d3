package com.zoho.android.documentscanner.sync.response

import S9.c_2

data class FeatureConsumption(
	@c_2("feature_id")
	var featureID: String,
	var consumptions: List<Consumption>
)
