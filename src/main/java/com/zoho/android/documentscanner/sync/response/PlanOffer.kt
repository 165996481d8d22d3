/*
 * Describes one plan offer mapped from snake_case JSON keys, and uses isOfferActive to check
 * whether the current clock time lies inside the offer's window. The bounds are compared with
 * System.currentTimeMillis, so they must be epoch milliseconds.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class PlanOffer(

    @SerializedName("country_code")
    private val countryCode: List<String>? = null,

    @SerializedName("discount_percentage")
    private val discountPercentage: Int? = null,

    @SerializedName("start_time")
    private val startTime: Long? = null,

    @SerializedName("expiry_time")
    private val expiryTime: Long? = null,

    @SerializedName("offer_code")
    val offerCode: String? = null,

    @SerializedName("plan_id")
    val planId: String? = null,

    @SerializedName("plan_platform_code")
    private val planPlatformCode: String? = null,

    @SerializedName("platform")
    private val platform: String? = null,
) {

    companion object {

        @JvmStatic
        fun isOfferActive(offer: PlanOffer): Boolean {
            val now = System.currentTimeMillis()
            val start = offer.startTime
            val end = offer.expiryTime
            return if (start != null && end != null) {
                now in start..end
            } else {
                false
            }
        }
    }

}
