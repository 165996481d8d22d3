/*
 * Decodes a plan record, mapping snake_case JSON keys to properties and nesting a list of
 * SupportedPlan entries, all null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanDetail(
    @SerialName("notebook_plan_id")
    val notebookPlanId: String? = null,
    val service: String? = null,
    @SerialName("service_id")
    val serviceId: String? = null,
    @SerialName("supported_plans")
    val supportedPlans: List<SupportedPlan>? = null
)
