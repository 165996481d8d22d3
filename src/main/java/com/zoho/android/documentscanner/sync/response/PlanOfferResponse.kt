package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * Only planOffers is exposed. A null list is different from an empty one, so callers must handle
 * both.
 */
data class PlanOfferResponse(

    @c_2("code")
    private val code: Int? = null,

    @c_2("message")
    private val message: String? = null,

    @c_2("plan_offers")
    val planOffers: List<PlanOffer>? = null,

    @c_2("status")
    private val status: String? = null,
)
