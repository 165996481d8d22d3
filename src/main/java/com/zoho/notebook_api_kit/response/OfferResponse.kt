/*
 * Decodes an optional offers list into a BaseResponse subclass; the list is private.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class OfferResponse(
    private val offers: List<Offer>? = null
): BaseResponse()
