/*
 * Wraps the plan offers of a reply with a code, message and status. Only planOffers is public, and
 * it is null when its key is absent.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class PlanOfferResponse(

    @SerializedName("code")
    private val code: Int? = null,

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("plan_offers")
    val planOffers: List<PlanOffer>? = null,

    @SerializedName("status")
    private val status: String? = null,
)
