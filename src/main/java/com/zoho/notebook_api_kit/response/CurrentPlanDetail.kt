/*
 * Maps a snake_case JSON plan record onto Kotlin properties for kotlinx.serialization decoding.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to null for the strings and id, and to 0 for the numeric fields; id alone
 * is mutable and, lacking a SerialName, is read from the plain key "id".
 */
@Serializable
data class CurrentPlanDetail (
   @SerialName("plan_name") val planName: String? = null,
   var id: Long? = null,
   @SerialName("plan_description") val planDescription: String? = null,
   @SerialName("zoho_store_plan_id") val zohoStorePlanId: Long = 0,
   @SerialName("notebook_plan_id") val notebookPlanId: String? = null,
   @SerialName("payment_frequency") val paymentFrequency: Int = 0,
   @SerialName("purchase_time") val purchaseTime: Long = 0,
   @SerialName("expiry_time") val expiryTime: Long = 0,
   @SerialName("purchase_source") val purchaseSource: String? = null,
   @SerialName("source") val source: String? = null,
   @SerialName("service_id") val serviceId: String? = null,
   @SerialName("service") val service: String? = null,
   @SerialName("platform") val platform: String? = null,
   @SerialName("grace_period") val gracePeriod: Long = 0,
   @SerialName("plan_status") val planStatus: Long = 0
)
