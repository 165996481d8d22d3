/*
 * Holds a plan's feature template list with code, message, plan name, plan id and status; only
 * feature_template can be read from outside.
 */
package com.zoho.android.documentscanner.sync.response

data class PlanFeatureResponse(

    private var code: Int? = null,
    var feature_template: List<FeatureTemplate>? = null,
    private var message: String? = null,
    private var plan_name: String? = null,
    private var scanner_plan_id: String? = null,
    private var status: String? = null,
)
