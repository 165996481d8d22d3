/*
 * Serializable pairing of a list of plan details with a list of a guest's current plan details,
 * both required.
 */
package com.zoho.notebook_api_kit.data_classes

import com.zoho.notebook_api_kit.response.PlanDetail
import kotlinx.serialization.Serializable

@Serializable
internal data class GuestFreeDetails(
    private val plan_details: ArrayList<PlanDetail>,
    private val current_plan_details: ArrayList<CurrentPlanDetailForGuest>
)
