/*
 * Serializable price response that pairs a required list of current-plan details with optional
 * plan details.
 */
package com.zoho.notebook_api_kit.data_classes

import com.zoho.notebook_api_kit.response.CurrentPlanDetail
import com.zoho.notebook_api_kit.response.PlanDetail
import java.util.ArrayList
import kotlinx.serialization.Serializable

/**
 * plan_details falls back to null when the key is missing, which differs from an empty list.
 */
@Serializable
data class APIPriceDetails(
    val current_plan_details:ArrayList<CurrentPlanDetail>,
    val plan_details:ArrayList<PlanDetail>?=null
)
