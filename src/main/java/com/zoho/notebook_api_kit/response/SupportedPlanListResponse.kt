/*
 * Decodes the plan_details JSON array into PlanDetail entries, staying null when the key is
 * absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedPlanListResponse(
    @SerialName("plan_details")
    private val planDetails: List<PlanDetail>? = null
): BaseResponse()
