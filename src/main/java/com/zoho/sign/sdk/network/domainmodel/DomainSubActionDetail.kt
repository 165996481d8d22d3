/*
 * Holds a summary of one sub-action's recipient: role, contact details, action status and a
 * message. Every property is nullable except hasSmsMode, which defaults to false.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainSubActionDetail(
    val role: String? = null,
    val recipientEmail: String? = null,
    val recipientName: String? = null,
    val actionId: String? = null,
    val actionStatus: String? = null,
    val recipientPhoneNumber: String? = null,
    val recipientCountryCode: String? = null,
    val recipientCountryCodeISO: String? = null,
    val hasSmsMode: Boolean = false,
    val message: String? = null
)
