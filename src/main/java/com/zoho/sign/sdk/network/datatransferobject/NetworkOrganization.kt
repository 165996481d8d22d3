package com.zoho.sign.sdk.network.datatransferobject

import json.Expose
import json.JsonFieldName
import androidx.annotation.Keep

/**
 * Kept from shrinking. createdTime, orgId, licenseType, orgName, planId and planName have no
 * defaults and must be passed; only planName accepts null.
 */
@Keep
data class NetworkOrganization(
    @JsonFieldName("is_admin") @Expose var isAdmin : Boolean = false,
    @JsonFieldName("created_time") @Expose var createdTime : Long,
    @JsonFieldName("org_id") @Expose var orgId : String,
    @JsonFieldName("license_type") @Expose var licenseType : String,
    @JsonFieldName("org_name") @Expose var orgName : String,
    @JsonFieldName("is_default") @Expose var isDefault : Boolean = false,
    @JsonFieldName("plan_id") @Expose var planId : Int,
    @JsonFieldName("plan_name") @Expose var planName : String?,
)
