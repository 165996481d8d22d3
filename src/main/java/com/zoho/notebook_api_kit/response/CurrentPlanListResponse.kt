/*
 * Decoded plan listing: active plans come from plan_details and expired ones from
 * expired_plan_details.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists stay null when their JSON key is absent.
 */
@Serializable
class CurrentPlanListResponse(
    @SerialName("plan_details") private var planDetails: List<CurrentPlanDetail>? = null,
    @SerialName("expired_plan_details") private var expiredPlanDetails: List<CurrentPlanDetail>? = null
) : BaseResponse()
