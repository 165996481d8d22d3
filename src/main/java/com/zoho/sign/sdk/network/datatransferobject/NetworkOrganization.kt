/*
 * Describes one organization parsed from JSON: admin and default flags, license, plan and creation
 * time. Every property is var, so an instance can be changed after it is parsed.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Only isAdmin and isDefault have defaults, so the other six values must be passed when building
 * this in Kotlin; planName alone may be null.
 */
@Keep
data class NetworkOrganization(
    @SerializedName("is_admin") @Expose var isAdmin : Boolean = false,
    @SerializedName("created_time") @Expose var createdTime : Long,
    @SerializedName("org_id") @Expose var orgId : String,
    @SerializedName("license_type") @Expose var licenseType : String,
    @SerializedName("org_name") @Expose var orgName : String,
    @SerializedName("is_default") @Expose var isDefault : Boolean = false,
    @SerializedName("plan_id") @Expose var planId : Int,
    @SerializedName("plan_name") @Expose var planName : String?,
)
