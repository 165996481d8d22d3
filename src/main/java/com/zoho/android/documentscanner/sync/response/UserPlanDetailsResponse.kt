package com.zoho.android.documentscanner.sync.response

import com.zoho.android.documentscanner.database.model.PaidPlanDetails

// region: UserPlanDetailsResponse
data class UserPlanDetailsResponse(
    val code: Int?=null,
    val expired_plan_detail: PaidPlanDetails?=null,
    val feature_template: List<FeatureTemplate>? = null,
    val message: String?=null,
    val plan_detail: PaidPlanDetails?=null,
    val status: String?=null
)
// endregion
