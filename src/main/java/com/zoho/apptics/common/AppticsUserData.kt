/*
 * Bundles a user's id, optional org and parsed properties for callers.
 */
package com.zoho.apptics.common

internal data class AppticsUserData(
    val userId: String,
    val orgId: String?,
    val userProperty: AppticsUser.AppticsUserProperty?
)
