/*
 * Groups the plans supported under one scanner plan id, and both values may be null.
 */
package com.zoho.android.documentscanner.sync.response

data class APIPlanGroup(

    val scanner_plan_id: String? = null,

    val supported_plans: List<APISupportedPlan>? = null

)
